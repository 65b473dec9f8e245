package net.dorlevan.commons;

public class R$ParseException extends RuntimeException {
}
