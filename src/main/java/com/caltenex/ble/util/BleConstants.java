/*
 * Collects the constants shared across the BLE code: a log tag, command codes and the UUIDs of
 * GATT services, characteristics and a descriptor. Because this is an interface, every field is
 * implicitly public, static and final. Classes can read the fields by qualified name or by
 * implementing the interface.
 */
package com.caltenex.ble.util;

import java.util.UUID;

public interface BleConstants {
    String DFU_TAG = "dfu";

    /**
     * CMD_05 is the only int here; the other command codes are bytes.
     */
    int CMD_05 = 0x05;

    /**
     * Values of 0x80 and above need the cast because Java bytes are signed, so 0xFE is stored as
     * -2.
     */
    byte CMD_FE = (byte) 0xFE;
    byte CMD_EA = (byte) 0xEA;

    byte CMD_01 = 0x01;
    byte CMD_02 = 0x02;
    byte CMD_10 = 0x10;
    byte CMD_11 = 0x11;
    byte CMD_12 = 0x12;
    byte CMD_13 = 0x13;
    byte CMD_14 = 0x14;
    byte CMD_15 = 0x15;
    byte CMD_16 = 0x16;
    byte CMD_17 = 0x17;
    byte CMD_18 = 0x18;
    byte CMD_19 = 0x19;
    byte CMD_1A = 0x1A;
    byte CMD_1B = 0x1B;
    byte CMD_1C = 0x1C;
    byte CMD_1D = 0x1D;
    byte CMD_1E = 0x1E;
    byte CMD_1F = 0x1F;
    byte CMD_21 = 0x21;

    byte CMD_24 = 0x24;
    byte CMD_25 = 0x25;
    byte CMD_26 = 0x26;
    byte CMD_27 = 0x27;
    byte CMD_28 = 0x28;
    byte CMD_29 = 0x29;
    byte CMD_2A = 0x2A;
    byte CMD_2B = 0x2B;
    byte CMD_2C = 0x2C;
    byte CMD_2D = 0x2D;
    byte CMD_2E = 0x2E;
    byte CMD_2F = 0x2F;

    byte CMD_31 = 0x31;
    byte CMD_32 = 0x32;
    byte CMD_33 = 0x33;
    byte CMD_34 = 0x34;
    byte CMD_35 = 0x35;
    byte CMD_36 = 0x36;
    byte CMD_37 = 0x37;
    byte CMD_38 = 0x38;
    byte CMD_39 = 0x39;
    byte CMD_41 = 0x41;
    byte CMD_42 = 0x42;
    byte CMD_43 = 0x43;
    byte CMD_51 = 0x51;
    byte CMD_52 = 0x52;
    byte CMD_54 = 0x54;
    byte CMD_59 = 0x59;
    byte CMD_61 = 0x61;
    byte CMD_62 = 0x62;
    byte CMD_63 = 0x63;
    byte CMD_64 = 0x64;

    byte CMD_66 = 0x66;
    byte CMD_67 = 0x67;
    byte CMD_68 = 0x68;
    byte CMD_69 = 0x69;
    byte CMD_6A = 0x6A;
    byte CMD_6B = 0x6B;

    byte CMD_6D = 0x6D;
    byte CMD_6E = 0x6E;
    byte CMD_6F = 0x6F;

    byte CMD_71 = 0x71;
    byte CMD_72 = 0x72;
    byte CMD_73 = 0x73;
    /**
     * This is the same value WatchFaceTransfer passes to setCommand.
     */
    byte CMD_74 = 0x74;
    byte CMD_75 = 0x75;

    byte CMD_78 = 0x78;

    /**
     * Compare these with byte values, not int literals. (byte) 0x81 widens to -127, so CMD_81 ==
     * 0x81 is false.
     */
    byte CMD_81 = (byte) 0x81;
    byte CMD_82 = (byte) 0x82;
    byte CMD_83 = (byte) 0x83;
    byte CMD_84 = (byte) 0x84;
    byte CMD_85 = (byte) 0x85;
    byte CMD_88 = (byte) 0x88;

    /**
     * UUIDs of the form 0000xxxx-0000-1000-8000-00805f9b34fb are 16-bit Bluetooth SIG values
     * expanded on the standard Bluetooth base UUID.
     */
    UUID FEE7_SERVICE = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    UUID FEEA_SERVICE = UUID.fromString("0000feea-0000-1000-8000-00805f9b34fb");
    UUID DEVICE_INFO_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    UUID HEART_RATE_SERVICE = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");

    UUID FEE1_SERVICE = UUID.fromString("0000fee1-0000-1000-8000-00805f9b34fb");
    UUID FEE2_SERVICE = UUID.fromString("0000fee2-0000-1000-8000-00805f9b34fb");
    UUID FEE3_SERVICE = UUID.fromString("0000fee3-0000-1000-8000-00805f9b34fb");

    UUID BATTERY_LEVEL_CHAR = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    UUID SOFTWARE_REVISION_CHAR = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    UUID MODEL_NUMBER_CHAR = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
    UUID HEART_RATE_MEASUREMENT_CHAR = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");

    UUID FEE5_SERVICE = UUID.fromString("0000fee5-0000-1000-8000-00805f9b34fb");
    UUID FEE6_SERVICE = UUID.fromString("0000fee6-0000-1000-8000-00805f9b34fb");
    /**
     * This holds the same UUID as FEE7_SERVICE, so the two compare equal with equals.
     */
    UUID FEE7_SERVICE_ALT = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    UUID FEE8_SERVICE = UUID.fromString("0000fee8-0000-1000-8000-00805f9b34fb");

    /**
     * DFU_CHAR and the two VENDOR characteristics use full 128-bit UUIDs outside the Bluetooth
     * base range.
     */
    UUID DFU_CHAR = UUID.fromString("00001530-1212-efde-1523-785feabcd123");

    /**
     * 0x2902 is the standard Client Characteristic Configuration descriptor. Writing it turns
     * notifications or indications on or off for its characteristic.
     */
    UUID CLIENT_CONFIG_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    UUID FF01_CHAR = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    UUID FF02_CHAR = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    UUID VENDOR_FF02_CHAR = UUID.fromString("6e40ff02-b5a3-f393-e0a9-e50e24dcca9e");
    UUID VENDOR_FF03_CHAR = UUID.fromString("6e40ff03-b5a3-f393-e0a9-e50e24dcca9e");

    UUID FF03_CHAR = UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb");
    UUID FF04_CHAR = UUID.fromString("0000ff04-0000-1000-8000-00805f9b34fb");
}
