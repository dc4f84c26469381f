package com.caltenex.band.my.event;

/**
 * Posted when the server diagnosis of an ECG record is ready.
 */
public class EcgDiagnosisCompleteEvent {
}
