/*
 * Drives one app session under Robolectric: run builds the first intent from the system properties
 * AppHost sets, keeps a controller stack of started activities, replays the steps in order, and
 * prints the top screen's texts and its open dialogs. After every start or step, settleAndFollow
 * lets queued work finish and then follows new launches and finished activities. Steps act on the
 * current activity's views, found by id, by list item or by exact visible text.
 */
package apphost;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * One run of the app for the start command: starts the launcher activity (or the one named by
 * --activity with its string extras), starts every activity the app asks for, performs the steps,
 * and prints what the current screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppSession {
    /**
     * Controllers in launch order. The last one is the current screen, and the first is never
     * popped.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** The same run with Robolectric's native graphics, so the screen can be saved as a PNG. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Drawing extends AppSession {
    }

    @Test
    public void run() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String name = System.getProperty("apphost.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            // Without --activity, the launcher intent the package declares is used. It names its
            // component, as start requires.
            intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        } else {
            // With package p, ".new_activities.MatchDetailWithPager" and
            // "new_activities.MatchDetailWithPager" both become
            // p.new_activities.MatchDetailWithPager. A name already starting with p and a dot is
            // kept as is.
            intent = new Intent().setClassName(pkg, name.startsWith(pkg + ".") ? name : pkg + "." + name.replaceFirst("^\\.", ""));
            for (String extra : split(System.getProperty("apphost.extras", ""))) {
                // Each extra is split at its first '=', so "id=a=b" puts "a=b" under key "id". An
                // extra with no '=' makes substring throw, and every value is added as a String.
                int eq = extra.indexOf('=');
                intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
            }
        }
        start(intent);
        for (String step : split(System.getProperty("apphost.steps", ""))) {
            System.out.println("[app] step: " + step);
            perform(step);
            settleAndFollow();
        }
        print();
    }

    /**
     * Splits on the separator AppHost joins with and drops empty pieces, so an unset property
     * yields no entries.
     */
    private static List<String> split(String joined) {
        List<String> parts = new ArrayList<>();
        for (String s : joined.split(AppHost.SEP)) if (!s.isEmpty()) parts.add(s);
        return parts;
    }

    private Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component, so only explicit intents can be started
        // here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The covered screen is paused and stopped before the new one is set up, as Android does
        // when one activity covers another.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        settleAndFollow();
    }

    /** Settles, then starts each activity the app asked for and drops each that finished. */
    private void settleAndFollow() throws ClassNotFoundException {
        Settle.settle();
        // getNextStartedActivity removes the intent it returns, so each launch is followed only
        // once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An implicit intent, one with no component, is consumed here but not started. After a
        // followed launch the method returns, because start has already settled again.
        if (next != null && next.getComponent() != null) {
            start(next);
            return;
        }
        // The size check keeps the root activity on the stack even when it finishes.
        if (stack.size() > 1 && current().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            // Resuming the screen below can start or finish more activities, so the check runs
            // again.
            stack.get(stack.size() - 1).restart().resume();
            settleAndFollow();
        }
    }

    private void perform(String step) throws Exception {
        View root = layout(current().getWindow().getDecorView());
        // The split makes at most three parts, so an item with colons stays whole:
        // "select:list:A:B" selects item "A:B".
        String[] p = step.split(":", 3);
        // Forms are tried in order. A known prefix with the wrong part count falls through to the
        // text case, so "wait" alone looks for a view showing "wait".
        if (step.equals("back")) {
            current().onBackPressed();
        } else if (p[0].equals("wait") && p.length == 2) {
            Settle.waitSeconds(Double.parseDouble(p[1]));
        } else if (p[0].equals("id") && p.length == 2) {
            clickable(require(root.findViewById(id(p[1])), step)).performClick();
        } else if (p[0].equals("select") && p.length == 3) {
            AdapterView<?> list = (AdapterView<?>) require(root.findViewById(id(p[1])), step);
            int pos = -1;
            // Items are compared by their String.valueOf text. The loop never breaks, so among
            // duplicates the last match is chosen.
            for (int i = 0; i < list.getCount(); i++) if (String.valueOf(list.getItemAtPosition(i)).equals(p[2])) pos = i;
            if (pos < 0) throw new IllegalArgumentException("no item " + p[2] + " in " + p[1]);
            // A Spinner is selected and laid out again so its shown item updates. Other lists get
            // a click on the row whose child index is the position minus the first visible one:
            // position 7 with first visible 5 is child 2.
            if (list instanceof Spinner) {
                list.setSelection(pos);
                layout(root);
            } else {
                list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, list.getItemIdAtPosition(pos));
            }
        } else if (p[0].equals("scroll") && p.length == 3) {
            View list = require(root.findViewById(id(p[1])), step);
            int pos = Integer.parseInt(p[2]);
            // RecyclerView and AbsListView take an item position. Any other view is scrolled down
            // by that many pixels.
            if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(pos);
            else if (list instanceof AbsListView) ((AbsListView) list).setSelection(pos);
            else list.scrollTo(0, pos);
        } else {
            // Any other step is text: the first shown TextView whose text equals the step exactly,
            // case included, is clicked.
            clickable(require(findText(root, step), step)).performClick();
        }
    }

    private static View require(View view, String step) {
        if (view == null) throw new IllegalArgumentException("nothing shown for step " + step);
        return view;
    }

    private int id(String name) {
        return current().getResources().getIdentifier(name, "id", current().getPackageName());
    }

    /**
     * Walks up the parents to the first clickable view, so text inside a clickable row clicks the
     * row. With no clickable ancestor, the view itself is returned.
     */
    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v;
        }
        return view;
    }

    private static View findText(View view, String text) {
        // Searches depth first in child order. A hidden view hides its whole subtree, and the
        // first match wins.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (View child : children(view)) {
            View found = findText(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** A view's children that are on screen: of a ViewPager's pages only the current one. */
    private static List<View> children(View view) {
        List<View> children = new ArrayList<>();
        if (!(view instanceof ViewGroup)) return children;
        int pageLeft = 0;
        if (view instanceof ViewPager) {  // where the current page lies once its scroll has ended
            ViewPager pager = (ViewPager) view;
            // Example: a 1080-pixel pager with no padding or margin, showing page 2, gives
            // pageLeft 2160.
            int pageWidth = pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
            pageLeft = pager.getPaddingLeft() + pager.getCurrentItem() * (pageWidth + pager.getPageMargin());
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // Decor children such as a tab strip are always kept. Pages at any other left edge,
            // like the neighbours the pager keeps alive, are left out.
            if (view instanceof ViewPager && !((ViewPager.LayoutParams) child.getLayoutParams()).isDecor
                    && child.getLeft() != pageLeft) continue;
            children.add(child);
        }
        return children;
    }

    /** Measures and lays out the window as a frame would, so lists show their rows. */
    private static View layout(View decor) {
        int w = decor.getResources().getDisplayMetrics().widthPixels;
        int h = decor.getResources().getDisplayMetrics().heightPixels;
        // Measures at the display's exact pixel size. The second pass measures again any view the
        // first layout changed.
        for (int i = 0; i < 2; i++) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        return decor;
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        // Collects the non-empty texts of shown views in the same order and through the same pager
        // filter that findText uses.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        for (View child : children(view)) texts(child, out);
    }

    private void print() throws Exception {
        View decor = layout(current().getWindow().getDecorView());
        List<String> shown = new ArrayList<>();
        texts(decor, shown);
        System.out.println("[app] activity: " + current().getClass().getName());
        System.out.println("[app] screen: " + String.join(" | ", shown));
        // getShownDialogs also lists dialogs dismissed since, so only those still showing are
        // printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            List<String> dialogTexts = new ArrayList<>();
            texts(layout(dialog.getWindow().getDecorView()), dialogTexts);
            System.out.println("[app] dialog: " + String.join(" | ", dialogTexts));
        }
        System.out.println("[app] last toast: " + ShadowToast.getTextOfLatestToast());
        String png = System.getProperty("apphost.png", "");
        // Only the Drawing subclass writes a PNG, and AppHost runs it only on amd64 or x86_64 when
        // a path is given.
        if (!png.isEmpty() && this instanceof Drawing) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[app] screenshot: " + png);
        }
    }
}
