package com.caltenex.band.my.event;

/**
 * Posted when the system locale changes.
 */
public class LocaleChangedEvent {
}
