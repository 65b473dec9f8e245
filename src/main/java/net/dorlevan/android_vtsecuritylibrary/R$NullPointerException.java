package net.dorlevan.android_vtsecuritylibrary;

public class R$NullPointerException extends RuntimeException {
}
