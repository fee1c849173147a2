/*
 * Injects fields into an object through generated helpers, one per class, named after the class
 * with the "$$ARouter$$Autowired" suffix. autowire starts injectSplit at the object's own class.
 * injectSplit applies that class's helper if there is one, then recurses into each superclass
 * until it is null or its name starts with "android". findTargetClass keeps loaded helpers in an
 * LRU cache and records classes whose helper fails to load, so they are skipped later. init must
 * run before autowire, since both collections are null until then.
 */
package unnamed;

import android.content.Context;
import android.util.LruCache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;
import java.util.List;

/**
 * Autowired service
 */
@Route(path = "/arouter/service/autowired")
public class AutowiredServiceImpl implements AutowiredService {
    public LruCache<String, ISyringe> classCache;
    public List<String> blackList;

    /**
     * 自动注入属性
     * Recursive injection when the acquired type is parent class.
     *
     * @param instance         the instance who need autowired
     * @param parentOrOwn      parent type or own type
     */
    public final void injectSplit(Object instance, Class<?> parentOrOwn) {
        if (parentOrOwn == null) {
            parentOrOwn = instance.getClass();
        }
        ISyringe injector = findTargetClass(parentOrOwn);
        if (injector != null) {
            injector.inject(instance);
        }

        Class<?> parent = parentOrOwn.getSuperclass();
        if(parent != null && !parent.getName().startsWith("android")){
            injectSplit(instance, parent);
        }
    }

    @SuppressWarnings("unchecked")
    public final ISyringe findTargetClass(Class<?> label) {
        String className = label.getName();
        try {
            // A class that failed once is never looked up again, so it costs no reflection on
            // later calls.
            if (blackList.contains(className)) {
                return null;
            }

            ISyringe autowiredHelper = classCache.get(className);
            if (null == autowiredHelper) { // No cache.
                autowiredHelper = (ISyringe) Class.forName(label.getName() + "$$ARouter$$Autowired").getConstructor().newInstance();
            }
            classCache.put(className, autowiredHelper);
            return autowiredHelper;
        } catch (Exception e) {
            // Any failure counts, such as a missing helper class or no public no-argument
            // constructor.
            blackList.add(className);    // This instance need not autowired.
        }

        return null;
    }

    @Override
    public void autowire(Object instance) {
        injectSplit(instance, null);
    }

    @Override
    public void init(Context context) {
        // Holds at most 50 helpers; older ones are evicted and reloaded by reflection when next
        // needed.
        classCache = new LruCache<>(50);
        blackList = new ArrayList<>();
    }
}
