package com.caltenex.band.my.event;

/**
 * Posted when the READ_SMS permission has been granted.
 */
public class ReadSmsPermissionChangeEvent {
}
