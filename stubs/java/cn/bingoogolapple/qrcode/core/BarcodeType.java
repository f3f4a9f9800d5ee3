/*
 * Stand-in for BGAQRCode's BarcodeType (1.2 API; the served 1.1.9 has none): which codes a scan view
 * decodes.
 */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL, ONE_DIMENSION, TWO_DIMENSION, ONLY_QR_CODE, CUSTOM
}
