/*
 * Walks every clickable row of the me-tab list, hosted alone in a plain FragmentActivity under a
 * German locale. Each row is clicked and the one intent it starts is recorded. Rows that open app
 * screens are checked by class right away; the others are checked afterwards by action and data.
 * Before that, the package manager gets an activity for mailto SENDTO intents, and three
 * after-sales Warranty rows are stored under the bound band's name. The two web rows are reopened
 * in WebActivity, and their page text is fetched from the StubServer that runs for each test.
 */
package com.caltenex.band.my.view.fragment;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.caltenex.band.my.R;
import com.caltenex.band.my.api.client.HttpClient;
import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.caltenex.band.my.model.db.Warranty;
import com.caltenex.band.my.model.db.operation.WarrantyDaoOperation;
import com.caltenex.band.my.model.user.provider.UserGuidanceProvider;
import com.caltenex.band.my.view.activity.AboutUsActivity;
import com.caltenex.band.my.view.activity.GoalStepActivity;
import com.caltenex.band.my.view.activity.UserInfoActivity;
import com.caltenex.band.my.view.activity.WebActivity;
import com.caltenex.band.my.view.activity.WechatSportQrCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.Scanner;

import server.StubServer;

/**
 * J57-J63 starts: each item of the me tab opens its screen; the guide and the band's website open
 * in the web screen (J60, J62) from the server, the guide in the phone's language; e-mail and phone
 * in the composer and dialer (J62), feedback in the feedback screen (J61).
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingFragmentTest {

    /**
     * Stored as the website row's content. The web view must load it after HttpClient.rewriteUrl,
     * and the fetched page must contain "After-sales service".
     */
    private static final String SITE = "http://api2.vendor.example/files/pages/after-sales.html";
    /**
     * assertPage reads the loaded URLs with openStream, so this server has to be serving for the
     * whole test.
     */
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        begin();
        startServer(server);
    }

    @After
    public void tearDown() {
        stopServer(server);
        end();
    }

    /**
     * The "de" qualifier runs the app in German, which is why the guide page is expected to
     * contain "Bedienungsanleitung".
     */
    @Test
    @Config(qualifiers = "de")
    public void eachItemOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The phone has a mail app.
        ComponentName mailApp = new ComponentName("mail.app", "mail.app.Compose");
        // Registers an activity and, below, a filter for ACTION_SENDTO with a mailto scheme. The
        // filter carries CATEGORY_DEFAULT because implicit intents started with startActivity only
        // match filters that include it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        IntentFilter mailFilter = new IntentFilter(Intent.ACTION_SENDTO);
        mailFilter.addCategory(Intent.CATEGORY_DEFAULT);
        mailFilter.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, mailFilter);
        // The bound band model's after-sales entries, as the band configuration stores them.
        BandInfoManager.setBroadcastName("iTouch\u00A0Fuse");
        // Each row holds content, default text and type, and string_var is the default text
        // lowercased, for example "E-mail" becomes "e-mail". The third column is parsed with
        // Integer.valueOf into the type.
        String[][] rows = {{SITE, "Website", "1"}, {"service@vendor.example", "E-mail", "2"}, {"+1 555 0100", "Tel", "3"}};
        for (String[] row : rows) {
            Warranty warranty = new Warranty();
            warranty.setName("iTouch\u00A0Fuse");
            warranty.setContent(row[0]);
            warranty.setDefault_text(row[1]);
            warranty.setString_var(row[1].toLowerCase());
            warranty.setType(Integer.valueOf(row[2]));
            new WarrantyDaoOperation().insert(warranty);
        }

        // A bare FragmentActivity hosts the tab instead of MainActivity, so only this fragment is
        // on screen. setup() takes the activity through create, start and resume.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity home = host.get();
        // commitNow attaches the fragment synchronously, so the RecyclerView can be found on the
        // very next line.
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserSettingFragment.getInstance()).commitNow();
        RecyclerView rcv = home.findViewById(R.id.rcv_user_setting);
        // Ten items: position 0 is never clicked, and positions 1 to 9 are the nine rows the loop
        // below walks.
        assertEquals(1 + 9, rcv.getAdapter().getItemCount());

        // screens[i] is the activity expected for the row at position i + 1; for example,
        // screens[3] is WebActivity for position 4, the guide. null marks rows whose intent is
        // checked by action further down instead: feedback, e-mail and phone.
        Class<?>[] screens = {UserInfoActivity.class, GoalStepActivity.class, WechatSportQrCodeActivity.class,
                WebActivity.class, null, AboutUsActivity.class, WebActivity.class, null, null};
        Intent[] started = new Intent[screens.length];
        for (int i = 0; i < screens.length; i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // each row is scrolled into place and idled before it is clicked.
            rcv.scrollToPosition(i + 1);
            idle();
            rcv.findViewHolderForAdapterPosition(i + 1).itemView.performClick();
            // getNextStartedActivity removes the oldest recorded intent, so started[i] lines up
            // with row i only if each click starts exactly one activity.
            started[i] = shadowOf(app).getNextStartedActivity();
            if (screens[i] != null) {
                assertEquals(screens[i].getName(), started[i].getComponent().getClassName());
            }
        }
        // Position 8 is the e-mail row (screens[7]), and its content text shows the stored
        // address.
        assertEquals("service@vendor.example", ((TextView) rcv.findViewHolderForAdapterPosition(8).itemView
                .findViewById(R.id.tv_setting_content)).getText().toString());

        // started[3] is the guide row: its title comes from a string resource and its URL from
        // UserGuidanceProvider. Under the "de" locale, the fetched page must carry the German
        // heading.
        assertPage(started[3], app.getString(R.string.user_guidance), UserGuidanceProvider.getUserGuidanceUrl(),
                "Bedienungsanleitung");
        // started[6] is the website row, titled with the stored default text and pointing at SITE.
        assertPage(started[6], "Website", SITE, "After-sales service");
        // Feedback: the feedback stand-in's screen (a mail draft), e-mail: the composer, tel: the dialer.
        assertEquals(Intent.ACTION_CHOOSER, started[4].getAction());
        assertEquals(Intent.ACTION_SENDTO, started[7].getAction());
        assertEquals("mailto:service@vendor.example", started[7].getDataString());
        // The phone row hands the stored number to the dialer as is after tel:, spaces included.
        assertEquals(Intent.ACTION_DIAL, started[8].getAction());
        assertEquals("tel:+1 555 0100", started[8].getData().toString());
        // No intent is left over, which confirms that no click started a second activity and the
        // indices above stayed aligned.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The host is taken through pause, stop and destroy so the fragment's teardown runs before
        // end() in tearDown.
        host.pause().stop().destroy();
    }

    /**
     * Opens the captured intent in WebActivity and checks the title view. It then checks the URL
     * the WebView last loaded, which must equal HttpClient.rewriteUrl of the expected URL. Finally
     * it fetches that URL itself and requires the body to contain heading.
     */
    private static void assertPage(Intent intent, String title, String url, String heading) throws Exception {
        WebActivity page = open(WebActivity.class, intent).get();
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Robolectric's WebView records the URL given to it but does not fetch pages, so the page
        // content is read separately two lines below.
        String loaded = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The next statement reads the whole response as one token: a Scanner delimited by \A, the
        // start of input, never finds a later delimiter.
        assertEquals(HttpClient.rewriteUrl(url), loaded);
        // The page as the web view fetches it from the server.
        assertTrue(new Scanner(new URL(loaded).openStream(), "UTF-8").useDelimiter("\\A").next().contains(heading));
    }
}
