/*
 * Stand-in for the Umeng share SDK, which no registry serves: its debug switch (read by
 * nothing). Own code.
 */
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
