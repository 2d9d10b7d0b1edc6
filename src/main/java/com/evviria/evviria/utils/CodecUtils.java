/*
 * Static helpers for Base64 decoding and encoding with android.util.Base64, and for hex MD5
 * digests of UTF-8 text.
 */
package com.evviria.evviria.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CodecUtils {

	/**
	 * Base64 解码
	 */
	public static String base64Decode(String input) {
		String output = null;
		try {
			// The decoded bytes become a String in the platform default charset. A null input
			// throws NullPointerException from getBytes, which the catch does not handle.
			output = new String(Base64.decode(input.getBytes("UTF-8"),
					Base64.DEFAULT));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return output;
	}

	/**
	 * Base64 编码
	 */
	public static String base64Encode(byte[] plainText) {
		// NO_WRAP keeps the result on one line with no trailing newline.
		return Base64.encodeToString(plainText, Base64.NO_WRAP);
	}

	/**
	 * MD5 加密
	 */
	public static String md5(String input) {
		// Null or empty input returns null; no digest is computed for it.
		if (!TextUtils.isEmpty(input)) {
			// 按 UTF-8 编码 计算 MD5
			String strMd5 = null;
			try {
				byte[] digest = MessageDigest.getInstance("MD5").digest(
						input.getBytes("UTF-8"));

				// 将 MD5 二进制转成 可视十六进制
				StringBuilder builder = new StringBuilder();
				for (byte b : digest) {
					// Each digest byte becomes two lowercase hex digits, and negative bytes work
					// too (-1 gives "ff"), so the 16-byte digest yields 32 characters.
					builder.append(String.format("%02x", b));
				}

				strMd5 = builder.toString();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return strMd5;
		} else {
			return null;
		}
	}

}
