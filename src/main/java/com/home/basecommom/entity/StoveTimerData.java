/*
 * Holds an int l and a list of StoveHeadTimer objects, each carrying three int fields n, s and d,
 * with plain getters, setters and toString methods that print every field.
 */
package com.home.basecommom.entity;

import java.util.List;

public class StoveTimerData {

    private int l;
    private List<StoveHeadTimer> d;

    public List<StoveHeadTimer> getD() {
        return d;
    }

    public void setD(List<StoveHeadTimer> d) {
        this.d = d;
    }

    public int getL() {
        return l;
    }

    public void setL(int l) {
        this.l = l;
    }

    @Override
    public String toString() {
        return "StoveTimerData{" +
                "l=" + l +
                ", d=" + d +
                '}';
    }

    /**
     * A non-static inner class, so every instance belongs to an enclosing StoveTimerData, and code
     * outside can create one only through such an instance.
     */
    public class StoveHeadTimer {
        private int n;
        private int s;
        private int d;

        public int getN() {
            return n;
        }

        public void setN(int n) {
            this.n = n;
        }

        public int getS() {
            return s;
        }

        public void setS(int s) {
            this.s = s;
        }

        public int getD() {
            return d;
        }

        public void setD(int d) {
            this.d = d;
        }

        @Override
        public String toString() {
            return "StoveHeadTimer{" +
                    "n=" + n +
                    ", s=" + s +
                    ", d=" + d +
                    '}';
        }
    }
}
