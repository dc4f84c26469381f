/* Stand-in for the band's SDK (no Bluetooth): a data holder of the SDK. */
package com.caltenex.ble.conn.bean;

/**
 * Layout of the custom watch face: time position (0 top, else bottom), content codes above and
 * below the time, text colour, and the md5 of the background picture (32 zeros = default).
 */
public class CRPWatchFaceLayoutInfo {
    private int timePosition;
    private int timeTopContent;
    private int timeBottomContent;
    private int textColor;
    private String backgroundPictureMd5;

    public int getTimePosition() { return timePosition; }
    public void setTimePosition(int timePosition) { this.timePosition = timePosition; }
    public int getTimeTopContent() { return timeTopContent; }
    public void setTimeTopContent(int timeTopContent) { this.timeTopContent = timeTopContent; }
    public int getTimeBottomContent() { return timeBottomContent; }
    public void setTimeBottomContent(int timeBottomContent) { this.timeBottomContent = timeBottomContent; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public String getBackgroundPictureMd5() { return backgroundPictureMd5; }
    public void setBackgroundPictureMd5(String backgroundPictureMd5) { this.backgroundPictureMd5 = backgroundPictureMd5; }
}
