/*
 * Data holder for one menu entry: label text, content, an icon and a type that tells which kind of
 * entry it is.
 */
package com.caltenex.band.my.model.db;

/**
 * One after-sales menu entry (web, e-mail or phone) of a band model; name is the broadcast name.
 */
public class Warranty {

    private Long id;
    private String name;
    private String content;
    /**
     * The underscore names carry over into getDefault_text, getString_var and their setters, so
     * renaming a field means renaming its accessors and their callers too.
     */
    private String default_text;
    private String icon;
    private String string_var;
    /**
     * Boxed, so it may be null when no kind was set, and unboxing it then throws a
     * NullPointerException.
     */
    private Integer type;

    public Warranty() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDefault_text() {
        return default_text;
    }

    public void setDefault_text(String default_text) {
        this.default_text = default_text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getString_var() {
        return string_var;
    }

    public void setString_var(String string_var) {
        this.string_var = string_var;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
