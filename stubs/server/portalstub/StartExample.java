// The README's start example (host side only): the portal stand-in with its sample data, a sample
// user in the Firebase stand-ins, then LoginActivity launched under Robolectric; writes a picture
// of the screen and its texts to target/start/.
package portalstub;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.telrara.Activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        PortalServer portal = new PortalServer(new String(Files.readAllBytes(Paths.get("stubs/server/sample-data.json")), StandardCharsets.UTF_8));
        portal.start(URI.create(System.getProperty("portal.url")).getPort());
        String uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("dana@example.com", "Secret#1").getResult().getUser().getUid();
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference("users").child(uid).setValue(Map.of("firstname", "Dana",
                "email", "dana@example.com", "accounts", List.of(Map.of("companykey", "C1", "softkey", "K1", "accountnumber", "A100"))));

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        Path out = Paths.get("target/start");
        Files.createDirectories(out);
        try (FileOutputStream png = new FileOutputStream(out.resolve("login.png").toFile())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder texts = new StringBuilder();
        collect(screen, texts);
        Files.write(out.resolve("login.txt"), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("Sign in as dana@example.com / Secret#1. Screen: target/start/login.png\n" + texts);
        portal.stop();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            texts.append(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
