// Stands in for the shrunk EmojiCompat.InitCallback: a = failed, b = initialized.
package androidx.emoji2.text;

public class j_2 extends EmojiCompat.InitCallback {
    public void a() {
        onFailed(null);
    }

    public void b() {
        onInitialized();
    }
}
