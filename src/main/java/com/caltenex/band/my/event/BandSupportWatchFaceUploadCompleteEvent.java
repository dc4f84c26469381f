package com.caltenex.band.my.event;

/**
 * Posted when a watch face has been uploaded to the band.
 */
public class BandSupportWatchFaceUploadCompleteEvent {
}
