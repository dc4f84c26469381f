/*
 * Passes config bytes through unchanged; decode returns the same array, so callers share it.
 */
package com.caltenex.band.my.api.codec;

/**
 * 配置数据解码。内置的 config.json 和服务器的应答都是普通 JSON，字节原样交出。
 */
public class ConfigStreamProvider {

    public byte[] decode(byte[] bytes) {
        return bytes;
    }
}
