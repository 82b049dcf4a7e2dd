/*
 * Picks one implementation of interface b when the class loads, based on ek.a() and the device's
 * SDK level, and forwards the static a and b calls to it. The implementations form a subclass
 * chain in which each overrides only the calls it changes, so any call left unoverridden falls
 * back to the no-op base.
 */
package unnamed;

import android.app.Fragment;
import android.os.Build;

public class as {
    
    interface b {
        void a(Fragment fragment, boolean isVisibleToUser);
        
        void b(Fragment fragment, boolean visible);
    }
    
    // empty fallback
    static class a implements b {
        
        @Override
        public void a(Fragment fragment, boolean isVisibleToUser) {
            // no-op
        }
        
        @Override
        public void b(Fragment fragment, boolean visible) {
            // no-op
        }
    }
    
    // used on API level 14
    static class c extends a {
        
        @Override
        public void a(Fragment fragment, boolean isVisibleToUser) {
            au.a(fragment, isVisibleToUser);
        }
    }
    
    // used on API levels 15 to 22
    static class d extends c {
        
        @Override
        public void b(Fragment fragment, boolean visible) {
            av.a(fragment, visible);
        }
    }
    
    // used on API level 23 and up
    static class e extends d {
        // no overrides
    }
    
    // used when ek.a() holds
    static class f extends e {
        
        @Override
        public void b(Fragment fragment, boolean visible) {
            at.a(fragment, visible);
        }
    }
    
    /**
     * Assigned only in the static initializer. The checks run in order, so ek.a() takes precedence
     * over any SDK level.
     */
    static b a;
    
    static {
        if (ek.a()) {
            // f keeps the a method it inherits from c and replaces b.
            a = new f();
        } else if (Build.VERSION.SDK_INT >= 23) {
            // e overrides nothing, so it behaves exactly like d.
            a = new e();
        } else if (Build.VERSION.SDK_INT >= 15) {
            a = new d();
        } else if (Build.VERSION.SDK_INT >= 14) {
            a = new c();
        } else {
            a = new a();
        }
    }
    
    public static void a(Fragment fragment, boolean isVisibleToUser) {
        a.a(fragment, isVisibleToUser);
    }
    
    public static void b(Fragment fragment, boolean visible) {
        a.b(fragment, visible);
    }
}
