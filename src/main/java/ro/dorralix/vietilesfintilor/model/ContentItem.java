/*
 * Plain holder for one contents entry, made of its title, its type and an optional resource file
 * name.
 */
package ro.dorralix.vietilesfintilor.model;

public class ContentItem {
    public String Title;
    public ContentType Type;
    public String ResourceFileName;
}
