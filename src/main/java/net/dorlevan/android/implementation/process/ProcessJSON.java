package net.dorlevan.android.implementation.process;

public class ProcessJSON {
}
