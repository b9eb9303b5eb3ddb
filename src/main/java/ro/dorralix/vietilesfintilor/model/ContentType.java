/*
 * Kinds of contents entries; the second field of each contents resource entry must match one of
 * these names.
 */
package ro.dorralix.vietilesfintilor.model;

public enum ContentType {
    HEADER, ITEM, LAST_ITEM, INDEX, ITEM_MENUONLY
}
