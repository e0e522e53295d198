package model;

/** One row of the language pickers: the language code, its own name, and whether it is chosen. */
public final class LanguageItem {
    public final String code;
    public final String name;
    public boolean selected;

    public LanguageItem(String code, String name, boolean selected) {
        this.code = code;
        this.name = name;
        this.selected = selected;
    }
}
