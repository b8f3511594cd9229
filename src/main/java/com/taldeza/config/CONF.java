package com.taldeza.config;

/**
 * Library-wide constants; the apps' CONF classes extend it with their own.
 */
public class CONF {
}
