// Adapter: b.b.a.h is the obfuscated name of the AppCompat base activity (androidx.appcompat.app.AppCompatActivity).
// The app uses none of the AppCompat features, so it hands on to the served androidx.fragment FragmentActivity.
package b.b.a;

public class h extends androidx.fragment.app.FragmentActivity {
}
