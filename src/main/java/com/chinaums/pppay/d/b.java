/*
 * A small state machine. It holds a current state, accepts an initial state only once, and keeps a
 * table of allowed from/to transitions. Each registered transition adds a listener to an
 * observable. When that observable fires while the machine is in the from state, the machine moves
 * to the to state and publishes an event through field a. c() sets the state directly, without
 * checks and without an event.
 */
package com.chinaums.pppay.d;

import java.util.ArrayList;
import java.util.ListIterator;

public final class b {
    /**
     * After each transition made by a listener, receives an event carrying the from id, the to id
     * and the notification object.
     */
    public c a = new c();
    private com.chinaums.pppay.d.a b_3 = null;
    /**
     * Becomes true once an initial state is set; later calls to a(newState) are ignored.
     */
    private boolean c = false;
    /**
     * Filled by b(state); indexOf uses equals, so a state equal to one already listed is not added
     * again.
     */
    private ArrayList<com.chinaums.pppay.d.a> d = new ArrayList<>();
    private ArrayList<a> e = new ArrayList<>();

    private final class a {
        public com.chinaums.pppay.d.a a;
        public com.chinaums.pppay.d.a b;

        public a(com.chinaums.pppay.d.a from, com.chinaums.pppay.d.a to) {
            this.a = from;
            this.b = to;
        }
    }

    /**
     * Matches states by their a() value, not by object identity; if from.a() is 1 and to.a() is 2,
     * any stored pair with ids 1 and 2 counts.
     */
    private boolean a(com.chinaums.pppay.d.a from, com.chinaums.pppay.d.a to) {
        boolean rc = false;
        ListIterator<a> iterator = this.e.listIterator();
        while (iterator.hasNext()) {
            a c = iterator.next();
            if (c.a.a() == from.a() && c.b.a() == to.a()) {
                rc = true;
            }
        }
        return rc;
    }

    public final com.chinaums.pppay.d.a a() {
        return this.b_3;
    }

    public final void a(com.chinaums.pppay.d.a newState) {
        if (!this.c) {
            this.b_3 = newState;
            this.c = true;
        }
    }

    /**
     * Only the first registration of a given from/to pair adds a listener; a later call for the
     * same pair with another observable adds nothing.
     */
    public final void a(c observable, final com.chinaums.pppay.d.a from, final com.chinaums.pppay.d.a to) {
        if (!a(from, to)) {
            this.e.add(new a(from, to));
            observable.a(new c.a() {
                @Override
                public final void a(Object obj) {
                    // b_3 must be set through a(state) or c(state) before any observable fires,
                    // since it is dereferenced here. The move happens only when the current id
                    // equals from's and differs from to's.
                    if (b.this.b_3.a() != to.a() && b.this.b_3.a() == from.a() && b.this.a(from, to)) {
                        b.this.b_3 = to;
                        com.chinaums.pppay.d.a.a_2 event = new com.chinaums.pppay.d.a.a_2(from.a(), to.a(), obj);
                        b.this.a.a(event);
                    }
                }
            });
        }
    }

    public final void b(com.chinaums.pppay.d.a state) {
        if (this.d.indexOf(state) < 0) {
            this.d.add(state);
        }
    }

    /**
     * Bypasses both the transition table and the once-only guard, and publishes no event.
     */
    public final void c(com.chinaums.pppay.d.a forcedState) {
        this.b_3 = forcedState;
    }
}
