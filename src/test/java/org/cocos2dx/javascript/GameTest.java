package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** Starts the game as Android does and reads what reaches its JavaScript. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    static AppActivity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Calls a static method of the game's Java side by name, as the game's JavaScript does. */
    static Object call(Class<?> type, String name, Object... args) throws Exception {
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Calls from another thread, as the engine calls the game's Java side from its GL thread. */
    static <T> T onGameThread(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The scripts the engine was given to run. */
    static List<String> scripts() {
        return logs("Cocos2dxJS");
    }

    /** The data of the last call of a JavaScript function, e.g. videoAdCallBack({...},""); null if none. */
    static JSONObject answer(String function) throws Exception {
        List<String> scripts = scripts();
        for (int i = scripts.size() - 1; i >= 0; i--) {
            String script = scripts.get(i);
            if (script.startsWith(function + "(")) {
                assertTrue(script, script.endsWith(",\"\")"));
                return new JSONObject(script.substring(function.length() + 1, script.length() - 4));
            }
        }
        return null;
    }

    /** The last call of the function carries these values (Android's JSONObject keeps the null ones too). */
    static void assertAnswer(String function, String json) throws Exception {
        JSONObject answer = answer(function);
        assertNotNull(function, answer);
        JSONObject expected = new JSONObject(json);
        for (Iterator<String> keys = expected.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(key, expected.get(key), answer.get(key));
        }
    }
}
