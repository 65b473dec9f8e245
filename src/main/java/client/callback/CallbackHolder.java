package client.callback;

public final class CallbackHolder implements a.e.a.b.b.a.e.a_2 {}
