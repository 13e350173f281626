/*
 * Adapts the Transition classes of this package to the FragmentTransitionImpl contract, casting
 * each Object argument to Transition or TransitionSet before use. Several methods walk a
 * TransitionSet recursively, visiting each of its k0() children through j0(i), and act only on
 * leaf transitions for which w returns false. The merge methods j and k build new TransitionSet
 * objects from up to three transitions and skip nulls. Methods m, n and z attach listeners that
 * run work on later callbacks, and z registers its cancel action on the CancellationSignal before
 * it adds its listener.
 */
package androidx.transition;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.List;

public class e_2 extends FragmentTransitionImpl {

    // Whether any of the transition's A, B or C target lists is non-empty.
    private static boolean w(Transition transition) {
        return !FragmentTransitionImpl.i(transition.A()) || !FragmentTransitionImpl.i(transition.B()) || !FragmentTransitionImpl.i(transition.C());
    }

    /**
     * Cancel action for z: with no custom runnable it calls f() on the transition and then runs
     * runnable2; otherwise only the custom runnable runs and runnable2 is left to it.
     */
    private static void x(Runnable runnable, final Transition transition, Runnable runnable2) {
        if (runnable == null) {
            transition.f();
            runnable2.run();
            return;
        }
        runnable.run();
    }

    @Override
    public void a(Object obj, View view) {
        // A null transition is ignored rather than cast, so callers may pass an absent transition.
        if (obj != null) {
            ((Transition) obj).b(view);
        }
    }

    @Override
    public void b(Object obj, ArrayList arrayList) {
        Transition transition = (Transition) obj;
        // Recursive: a set hands the list to each child, and views are added only to leaf
        // transitions where w is false and FragmentTransitionImpl.i(D()) is true, so other leaves
        // are left unchanged.
        if (transition != null) {
            if (transition instanceof TransitionSet) {
                TransitionSet transitionSet = (TransitionSet) transition;
                int count = transitionSet.k0();
                for (int i = 0; i < count; i++) {
                    b(transitionSet.j0(i), arrayList);
                }
            } else if (!w(transition) && FragmentTransitionImpl.i(transition.D())) {
                // Size is read once before the loop, so views appended to arrayList during the
                // loop are not visited.
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    transition.b((View) arrayList.get(i2));
                }
            }
        }
    }

    @Override
    public void c(ViewGroup viewGroup, Object obj) {
        TransitionManager.a(viewGroup, (Transition) obj);
    }

    @Override
    public boolean e(Object obj) {
        // Only Transition instances are accepted by this implementation.
        return obj instanceof Transition;
    }

    @Override
    public Object f(Object obj) {
        // Null stays null, so an absent transition passes through unchanged.
        if (obj != null) {
            return ((Transition) obj).clone();
        }
        return null;
    }

    @Override
    public Object j(Object obj, Object obj2, Object obj3) {
        Transition transition = (Transition) obj;
        Transition transition2 = (Transition) obj2;
        Transition transition3 = (Transition) obj3;
        // When both first and second exist they are wrapped together in a new set configured with
        // p0(1); when only one exists it is used alone. Example: obj null, obj2 T2, obj3 T3 gives
        // a set holding T2 then T3.
        if (transition != null && transition2 != null) {
            transition = new TransitionSet().h0(transition).h0(transition2).p0(1);
        } else if (transition == null) {
            // Reached only when transition is null, so the result is transition2, which may itself
            // be null.
            transition = transition2 != null ? transition2 : null;
        }
        // A present third transition is added after the merged first two in a fresh outer set;
        // without it the merged result, or null, is returned.
        if (transition3 != null) {
            TransitionSet transitionSet = new TransitionSet();
            if (transition != null) {
                transitionSet.h0(transition);
            }
            transitionSet.h0(transition3);
            return transitionSet;
        }
        return transition;
    }

    @Override
    public Object k(Object obj, Object obj2, Object obj3) {
        // Unlike j, a new set is returned even when all three arguments are null, and transitions
        // are added in argument order.
        TransitionSet transitionSet = new TransitionSet();
        if (obj != null) {
            transitionSet.h0((Transition) obj);
        }
        if (obj2 != null) {
            transitionSet.h0((Transition) obj2);
        }
        if (obj3 != null) {
            transitionSet.h0((Transition) obj3);
        }
        return transitionSet;
    }

    @Override
    public void m(Object obj, final View view, final ArrayList arrayList) {
        ((Transition) obj).a(new Transition.TransitionListener() {
            @Override
            public void a(Transition transition) {
            }

            @Override
            public void b(Transition transition) {
            }

            @Override
            public void c(Transition transition, boolean flag) {
                // Both flag-taking callbacks forward to l_2 helpers together with this listener.
                l_2.a(this, transition, flag);
            }

            @Override
            public void e(Transition transition) {
            }

            @Override
            public void g(Transition transition, boolean flag) {
                l_2.b(this, transition, flag);
            }

            @Override
            public void d(Transition transition) {
                // On d the listener calls S and then a with itself.
                transition.S(this);
                transition.a(this);
            }

            @Override
            public void f(Transition transition) {
                // On f the listener calls S with itself, sets view to GONE (8) and sets each view
                // in arrayList to VISIBLE (0).
                transition.S(this);
                view.setVisibility(8);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((View) arrayList.get(i)).setVisibility(0);
                }
            }
        });
    }

    @Override
    public void n(Object obj, final Object obj2, final ArrayList arrayList, final Object obj3, final ArrayList arrayList2, final Object obj4, final ArrayList arrayList3) {
        ((Transition) obj).a(new TransitionListenerAdapter() {
            @Override
            public void d(Transition transition) {
                // When d fires, each non-null transition of the three is passed to y with its own
                // list and a null second list.
                Object obj5 = obj2;
                if (obj5 != null) {
                    e_2.this.y(obj5, arrayList, null);
                }
                Object obj6 = obj3;
                if (obj6 != null) {
                    e_2.this.y(obj6, arrayList2, null);
                }
                Object obj7 = obj4;
                if (obj7 != null) {
                    e_2.this.y(obj7, arrayList3, null);
                }
            }

            @Override
            public void f(Transition transition) {
                transition.S(this);
            }
        });
    }

    @Override
    public void o(Object obj, final Rect rect) {
        if (obj != null) {
            ((Transition) obj).Y(new Transition.EpicenterCallback() {
                @Override
                public Rect a(Transition transition) {
                    // A null or empty rect yields null; the rect is read at callback time, so
                    // later changes to it are seen.
                    if (rect == null || rect.isEmpty()) {
                        return null;
                    }
                    return rect;
                }
            });
        }
    }

    @Override
    public void p(Object obj, View view) {
        // A null view leaves the transition untouched. The rect is filled once by h here, and the
        // same Rect instance is returned on every callback.
        if (view != null) {
            final Transition transition = (Transition) obj;
            final Rect rect = new Rect();
            h(view, rect);
            transition.Y(new Transition.EpicenterCallback() {

                @Override
                public Rect a(Transition transition2) {
                    return rect;
                }
            });
        }
    }

    @Override
    public void q(Fragment fragment, Object obj, CancellationSignal signal, Runnable runnable) {
        // Passes null as the cancel runnable, so a cancel makes x call f() and then runs runnable.
        z(fragment, obj, signal, null, runnable);
    }

    @Override
    public void s(Object obj, View view, ArrayList arrayList) {
        // D() is cleared and refilled from arrayList through FragmentTransitionImpl.d, then view
        // is appended to both the D() list and arrayList before b receives the grown list.
        TransitionSet transitionSet = (TransitionSet) obj;
        List targets = transitionSet.D();
        targets.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            FragmentTransitionImpl.d(targets, (View) arrayList.get(i));
        }
        targets.add(view);
        arrayList.add(view);
        b(transitionSet, arrayList);
    }

    @Override
    public void t(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        TransitionSet transitionSet = (TransitionSet) obj;
        // Replaces the set's D() list with the contents of arrayList2, then hands the set to y
        // with both lists.
        if (transitionSet != null) {
            transitionSet.D().clear();
            transitionSet.D().addAll(arrayList2);
            y(transitionSet, arrayList, arrayList2);
        }
    }

    @Override
    public Object u(Object obj) {
        if (obj == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.h0((Transition) obj);
        return transitionSet;
    }

    /**
     * Recursive like b. A leaf for which w is false changes only when its D() list has the same
     * size as arrayList and contains all of its elements; then each view of arrayList2 goes to b
     * and each view of arrayList to T, last to first. Example: D() [v1, v2], arrayList [v2, v1],
     * arrayList2 [v3] gives b(v3), T(v1), T(v2).
     */
    public void y(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        Transition transition = (Transition) obj;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int count = transitionSet.k0();
            for (int i = 0; i < count; i++) {
                y(transitionSet.j0(i), arrayList, arrayList2);
            }
        } else if (!w(transition)) {
            List targets = transition.D();
            if (targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
                // A null arrayList2 counts as empty, so only the T calls run.
                int size = arrayList2 == null ? 0 : arrayList2.size();
                for (int i2 = 0; i2 < size; i2++) {
                    transition.b((View) arrayList2.get(i2));
                }
                for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                    transition.T((View) arrayList.get(size2));
                }
            }
        }
    }

    public void z(Fragment fragment, Object obj, CancellationSignal signal, final Runnable runnable, final Runnable runnable2) {
        final Transition transition = (Transition) obj;
        // The cancel action is registered before the listener is added.
        signal.b(() -> x(runnable, transition, runnable2));
        transition.a(new Transition.TransitionListener() {
            @Override
            public void a(Transition transition2) {
            }

            @Override
            public void b(Transition transition2) {
            }

            @Override
            public void c(Transition transition2, boolean flag) {
                l_2.a(this, transition2, flag);
            }

            @Override
            public void d(Transition transition2) {
            }

            @Override
            public void e(Transition transition2) {
            }

            @Override
            public void g(Transition transition2, boolean flag) {
                l_2.b(this, transition2, flag);
            }

            @Override
            public void f(Transition transition2) {
                // Only f runs runnable2; the a, b, d and e callbacks do nothing.
                runnable2.run();
            }
        });
    }
}
