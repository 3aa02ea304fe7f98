package ru.dranovik.prizrak.screens.support;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.core.session.SessionStore;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;
import nav.core.Commands2;
import server.Main;

import ru.dranovik.black.R;

@RunWith(RobolectricTestRunner.class)
public class SupportFormTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Main servers;

    @Before
    public void setUp() throws Exception {
        servers = Main.start(0, 0, 0, 0, 0, 0);
        app.getSharedPreferences("PrizrakDevOps", Context.MODE_PRIVATE).edit()
                .putString("pref_mailgun_base_url", servers.url(4)).commit();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /** A filled-in form is mailed to support with the sender's details and the log files attached. */
    @Test
    public void requestIsMailedWithTheLogs() throws Exception {
        File logs = new File(app.getFilesDir(), "logs");
        logs.mkdirs();
        Files.write(new File(logs, "prizrak_1.log").toPath(), "GuardOn sent".getBytes(StandardCharsets.UTF_8));
        SessionStore store = new SessionStore(app);
        // Not attached to an activity: the form is shown and reads its strings in the app's theme.
        Context context = new ContextThemeWrapper(app, R.style.AppTheme);
        SupportFormFragment fragment = new SupportFormFragment() {
            @Override
            public Context getContext() {
                return context;
            }
        };
        fragment.deviceRepository = new TelematicsRepository(app, new PhoneCache(store), store, servers.url(1), servers.url(2), null);
        fragment.navigator = new Commands2();
        View form = fragment.onCreateView(LayoutInflater.from(context), null, null);
        ((EditText) form.findViewById(R.id.edtEmail)).setText("driver@example.com");
        ((EditText) form.findViewById(R.id.edtName)).setText("Ivan");
        ((EditText) form.findViewById(R.id.edtMessage)).setText("The car does not answer");
        form.findViewById(R.id.btnSendMessage).performClick();

        String mail = null;
        for (int i = 0; i < 100 && mail == null; i++) {
            for (String line : servers.log()) {
                if (line.contains("mailgun: mail")) mail = line;
            }
            Thread.sleep(50);
        }
        assertTrue(mail, mail.contains("attachments [logs.txt]"));
        assertTrue(mail, mail.contains("Name: Ivan") && mail.contains("E-mail: driver@example.com"));
        assertTrue(mail, mail.contains("The car does not answer"));
    }
}
