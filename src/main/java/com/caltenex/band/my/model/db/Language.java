/*
 * Data holder for one language, with a code, a display text and a numeric cmd.
 */
package com.caltenex.band.my.model.db;

/**
 * One band display language; cmd is the band's number for it and the key.
 */
public class Language {

    private Long cmd;
    private String code;
    private String text;

    public Language() {
    }

    /**
     * The arguments come in the order code, text, cmd, which is not the field order, so a call
     * that swaps the two strings still compiles.
     */
    public Language(String code, String text, Long cmd) {
        this.code = code;
        this.text = text;
        this.cmd = cmd;
    }

    public Long getCmd() {
        return cmd;
    }

    public void setCmd(Long cmd) {
        this.cmd = cmd;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
