/*
 * Binds every ButterKnife-bound screen, fragment and list-row holder against layouts inflated as
 * the app inflates them, and collects one message per class that fails. Activities come from the
 * app's declared activity list. Fragments and holders come from a scan of compiled binding
 * classes. Host replaces its LayoutInflater with one that records each top-level inflation. The
 * fragment and holder checks clear that record, make the class inflate, and then hand the recorded
 * views to bindToInflated. Failures go into one shared list, and a single assertion at the end
 * reports them all.
 */
package com.telrinix.jiancai;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.telrinix.jiancai.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The layout that each screen, fragment and list row inflates, inflated the way its class
 * inflates it, holds every view that the class's ButterKnife binding asks for, with the asked type.
 * One run names every broken layout.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Suffix of ButterKnife's generated binding classes; stripping it gives the bound class, e.g.
     * "a.FooAdapter$Holder_ViewBinding" becomes "a.FooAdapter$Holder".
     */
    private static final String BINDING = "_ViewBinding";
    /**
     * A new instance is made for each test method, so this list starts empty and gathers every
     * failure of the one test.
     */
    private final List<String> failures = new ArrayList<>();

    /** A host whose inflaters record the views that they inflate at the top level. */
    public static class Host extends AppCompatActivity {
        /**
         * Views in the order they were inflated; each check clears it first so only its own
         * class's views remain.
         */
        final List<View> inflated = new ArrayList<>();
        /**
         * Built on first request and reused, so every caller of getSystemService gets the same
         * recorder.
         */
        private LayoutInflater recorder;

        @Override
        public Object getSystemService(String name) {
            if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
                return super.getSystemService(name);
            }
            if (recorder == null) {
                // The platform inflater does the real inflating; the recorder only forwards to it
                // and keeps the result.
                final LayoutInflater real = (LayoutInflater) super.getSystemService(name);
                recorder = new LayoutInflater(this) {
                    @Override
                    public LayoutInflater cloneInContext(Context newContext) {
                        // A clone asked for another context is this same recorder, so inflations
                        // through derived inflaters are still recorded; the new context is
                        // dropped.
                        return this;
                    }

                    @Override
                    public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
                        // With attachToRoot true and a non-null root, the platform returns the
                        // root rather than the new layout, so the root is what gets recorded.
                        View view = real.inflate(resource, root, attachToRoot);
                        inflated.add(view);
                        return view;
                    }
                };
            }
            return recorder;
        }
    }

    @Test
    public void everyBindingFindsItsViewsInTheInflatedLayout() throws Exception {
        // One host serves the package lookup and every holder check; each fragment gets a fresh
        // host.
        Host host = newHost();
        int activities = 0;
        PackageManager pm = host.getPackageManager();
        // Declared activities that neither extend BaseActivity nor have a generated binding are
        // skipped.
        for (ActivityInfo info : pm.getPackageInfo(host.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            Class<?> cls = Class.forName(info.name);
            if (BaseActivity.class.isAssignableFrom(cls) || hasBinding(cls)) {
                activities++;
                checkActivity(cls.asSubclass(Activity.class));
            }
        }
        int fragments = 0;
        int holders = 0;
        // The scan reads compiled classes under target/classes relative to the working directory,
        // so the test expects to run there after compilation.
        for (String name : bindingClassNames(new File("target/classes/com/telrinix/jiancai"), "com.telrinix.jiancai")) {
            // File names keep the "$" of nested classes, so Class.forName loads the nested holder
            // directly.
            Class<?> target = Class.forName(name.substring(0, name.length() - BINDING.length()));
            if (Fragment.class.isAssignableFrom(target)) {
                fragments++;
                checkFragment(target.asSubclass(Fragment.class));
            } else if (target.getEnclosingClass() != null) {
                holders++;
                checkHolder(target, host);
            }
        }
        System.out.println("LayoutsTest: " + activities + " activities, " + fragments + " fragments, "
                + holders + " view holders");
        assertTrue(failures.size() + " broken:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * A BaseActivity gets its content layout put into base_activity_layout as its onCreate does, and
     * is bound against the whole; another activity with a binding runs its own onCreate.
     */
    private void checkActivity(Class<? extends Activity> cls) {
        try {
            // Any other bound activity binds itself in onCreate, so creating it is the whole
            // check; an exception lands in the catch below.
            if (!BaseActivity.class.isAssignableFrom(cls)) {
                Robolectric.buildActivity(cls).create();
                return;
            }
            // get() without create() constructs the activity without running onCreate, so the tree
            // is assembled here instead.
            BaseActivity activity = (BaseActivity) Robolectric.buildActivity(cls).get();
            LayoutInflater inflater = activity.getLayoutInflater();
            ViewGroup base = (ViewGroup) inflater.inflate(R.layout.base_activity_layout, null);
            // BaseActivity's own methods are called by reflection, and subclass overrides still
            // run because invoke dispatches virtually.
            if (!(Boolean) call(activity, "isNeedTitle")) {
                View title = base.findViewById(R.id.base_title_layout);
                ((ViewGroup) title.getParent()).removeView(title);
            }
            ViewGroup content = base.findViewById(R.id.base_content_layout);
            // Inflating with content as the parent but not attached gives the layout its parent's
            // params; addView then attaches it.
            content.addView(inflater.inflate((Integer) call(activity, "getContentViewResId"), content, false));
            ButterKnife.bind(activity, base);
        } catch (Throwable e) {
            failures.add("activity " + cls.getSimpleName() + ": " + describe(e));
        }
    }

    /** Attached to a created host, the fragment runs its own onCreateView with the host's inflater. */
    private void checkFragment(Class<? extends Fragment> cls) {
        Host host = newHost();
        Throwable thrown = null;
        Fragment fragment = null;
        try {
            fragment = cls.newInstance();
            // Views inflated while the manager attaches the fragment are discarded next, so only
            // the explicit onCreateView call counts.
            host.getSupportFragmentManager().beginTransaction().add(fragment, "checked").commitNow();
            host.inflated.clear();
            FrameLayout container = new FrameLayout(host);
            // The returned view is ignored; binding uses what the recorder captured.
            fragment.onCreateView(host.getLayoutInflater(), container, null);
        } catch (Throwable e) {
            thrown = e;
        }
        bindToInflated("fragment " + cls.getSimpleName(), fragment, host.inflated, thrown);
    }

    /**
     * The adapter around the holder, made from empty lists, inflates its row the way the list asks
     * for one; the holder is bound against what it inflated.
     */
    private void checkHolder(Class<?> holder, Host host) {
        Class<?> adapterClass = holder.getEnclosingClass();
        Throwable thrown = null;
        // The host is shared across holders, so the previous holder's rows are dropped.
        host.inflated.clear();
        try {
            Object adapter = construct(adapterClass, host);
            if (adapter instanceof RecyclerView.Adapter) {
                // A RecyclerView with a layout manager serves as the parent; view type 0 is asked
                // for.
                RecyclerView parent = new RecyclerView(host);
                parent.setLayoutManager(new LinearLayoutManager(host));
                ((RecyclerView.Adapter<?>) adapter).onCreateViewHolder(parent, 0);
            } else {
                ((BaseAdapter) adapter).getView(0, null, new ListView(host));
            }
        } catch (Throwable e) {
            thrown = e; // an empty list may fail after the row is inflated
        }
        // allocate makes the holder without running any constructor, so its fields start empty and
        // the binding alone fills them.
        bindToInflated("holder " + adapterClass.getSimpleName() + "." + holder.getSimpleName(), allocate(holder),
                host.inflated, thrown);
    }

    /** The binding holds when it binds against one of the views that the class inflated. */
    private void bindToInflated(String what, Object target, List<View> inflated, Throwable thrown) {
        // An empty record means the class never reached inflation; any exception is appended as
        // the reason.
        if (inflated.isEmpty()) {
            failures.add(what + ": not reached, inflated nothing" + (thrown == null ? "" : ": " + describe(thrown)));
            return;
        }
        String error = null;
        for (View view : new ArrayList<>(inflated)) {
            try {
                // The first recorded view that binds ends the check; only the last view's error is
                // kept if none does.
                ButterKnife.bind(target, view);
                return;
            } catch (Throwable e) {
                error = describe(e);
            }
        }
        failures.add(what + ": " + error);
    }

    private static Host newHost() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // The theme is set before create() so it is in place when onCreate runs.
        controller.get().setTheme(R.style.AppTheme);
        return controller.create().get();
    }

    private static boolean hasBinding(Class<?> cls) {
        try {
            Class.forName(cls.getName() + BINDING);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static List<String> bindingClassNames(File dir, String pkg) {
        List<String> names = new ArrayList<>();
        File[] files = dir.listFiles();
        // listFiles has no fixed order; sorting by name makes the check order and the failure list
        // repeatable.
        Arrays.sort(files, Comparator.comparing(File::getName));
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                names.addAll(bindingClassNames(file, pkg + "." + name));
            } else if (name.endsWith(BINDING + ".class")) {
                names.add(pkg + "." + name.substring(0, name.length() - ".class".length()));
            }
        }
        return names;
    }

    private static Object call(Object target, String method) throws Exception {
        // Looks the method up on BaseActivity itself, so it must be declared there, not only
        // inherited.
        Method m = BaseActivity.class.getDeclaredMethod(method);
        m.setAccessible(true);
        return m.invoke(target);
    }

    /** Calls the first constructor that takes empty lists, the host as context and null elsewhere. */
    private static Object construct(Class<?> cls, Context context) throws Exception {
        Exception last = null;
        // Constructors are tried one by one until one succeeds.
        for (Constructor<?> constructor : cls.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                Class<?> t = types[i];
                // Each parameter is filled by type, in this order. A type the host satisfies,
                // Object included, gets the host. A type ArrayList fits gets an empty list, a type
                // HashMap fits gets an empty map, and a String gets "". A boolean gets false,
                // another primitive gets 0, and anything else gets null. For example, (Context,
                // List) becomes (host, new ArrayList()).
                args[i] = t.isInstance(context) ? context
                        : t.isAssignableFrom(ArrayList.class) ? new ArrayList<>()
                        : t.isAssignableFrom(HashMap.class) ? new HashMap<>()
                        : t == String.class ? ""
                        : t == boolean.class ? false
                        : t.isPrimitive() ? 0 : null;
            }
            try {
                constructor.setAccessible(true);
                return constructor.newInstance(args);
            } catch (Exception e) {
                last = e;
            }
        }
        // Only the last constructor's failure is reported.
        throw last;
    }

    private static Object allocate(Class<?> cls) {
        try {
            Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            // allocateInstance creates an object of the class without calling any constructor.
            return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, cls);
        } catch (Exception e) {
            // A holder that cannot be allocated fails the whole test at once instead of being
            // listed.
            throw new AssertionError(e);
        }
    }

    /** The messages along the cause chain, with each resource id named. */
    private static String describe(Throwable e) {
        StringBuilder text = new StringBuilder();
        // Walks the cause chain and stops if a throwable is its own cause. Wrappers with no
        // message are skipped unless they end the chain, so an entry reads "IllegalStateException:
        // …", and several entries are joined with " / ".
        for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t.getMessage() != null || t.getCause() == null) {
                text.append(text.length() == 0 ? "" : " / ").append(t.getClass().getSimpleName()).append(": ")
                        .append(t.getMessage());
            }
        }
        // Each "ID <digits>" is replaced by the resource's entry name.
        Matcher m = Pattern.compile("ID (\\d+)").matcher(text);
        StringBuffer named = new StringBuffer();
        while (m.find()) {
            String name;
            try {
                name = RuntimeEnvironment.getApplication().getResources()
                        .getResourceEntryName(Integer.parseInt(m.group(1)));
            } catch (RuntimeException notFound) {
                // An unknown id throws Resources.NotFoundException, and a number too large for int
                // throws NumberFormatException; in either case the digits are kept.
                name = m.group(1);
            }
            m.appendReplacement(named, "ID " + name);
        }
        m.appendTail(named);
        return named.toString();
    }
}
