// Stands in for Mixin's weaving: runs the registered mixins' injections at HEAD.
package net.minecraftforge.fml.loading;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class MixinDispatcher {
    private static final List<Object> MIXINS = new ArrayList<>();

    private MixinDispatcher() {
    }

    public static void register(ClassLoader loader, String config) throws ReflectiveOperationException {
        Map<?, ?> json = new Gson().fromJson(new InputStreamReader(loader.getResourceAsStream(config)), Map.class);
        // Only the client list is read; mixins and server entries are ignored.
        for (Object name : (List<?>) json.get("client")) {
            MIXINS.add(loader.loadClass(json.get("package") + "." + name).getConstructor().newInstance());
        }
    }

    // @Mixin is not kept at run time, so handlers match by target name.
    public static boolean cancelled(String target, Object... args) {
        // Every callback here is cancellable whatever the @Inject says, and handlers after a
        // cancel are skipped.
        CallbackInfo callback = new CallbackInfo(target, true);
        Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
        handlerArgs[args.length] = callback;
        for (Object mixin : MIXINS) {
            for (Method method : mixin.getClass().getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                if (inject != null && inject.method()[0].equals(target) && !callback.isCancelled()) {
                    method.setAccessible(true);
                    try {
                        method.invoke(mixin, handlerArgs);
                    } catch (ReflectiveOperationException exception) {
                        throw new IllegalStateException(exception);
                    }
                }
            }
        }
        return callback.isCancelled();
    }
}
