package app.connection;

import a.e.c.c_2;
import a.e.c.k.e0;
import a.e.c.k.e_2;
import a.e.c.k.h;
import a.e.c.o.d_2;

import com.google.firebase.iid.FirebaseInstanceId;

public final class FirebaseInstanceIdFactory implements h
{
    public static final h component = new FirebaseInstanceIdFactory();
    @Override
    public final Object a(e_2 container) {
        e0 metaContainer = (e0)container;
        return new FirebaseInstanceId(metaContainer.a(c_2.class), metaContainer.a(d_2.class));
    }
}
