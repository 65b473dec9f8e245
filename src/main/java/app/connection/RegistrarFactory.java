/*
 * Factory, shared as one static instance, that wraps the FirebaseInstanceId its container yields
 * for that class in a Registrar.a_2.
 */
package app.connection;

import a.e.c.k.e0;
import a.e.c.k.e_2;
import a.e.c.k.h;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;

public final class RegistrarFactory implements h
{
    public static final h component = new RegistrarFactory();
    @Override
    public final Object a(e_2 container) {
        return new Registrar.a_2(((e0)container).a(FirebaseInstanceId.class));
    }
}
