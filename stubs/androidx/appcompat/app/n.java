package androidx.appcompat.app;

// Stand-in: AppCompatActivity under a minified name.
public class n extends AppCompatActivity {
}
