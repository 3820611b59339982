/*
 * Package-private time helpers with no shared fields, each standing alone. The five print methods
 * have the same body: they store one currentTimeMillis reading and print one of three fixed lines,
 * depending on how later readings compare with it. sayHello prints the fixed line Hello. The other
 * methods either run an empty ten-step loop or return a new Date for the current time.
 */
package com.galletec.xsgjbanjilugzijilu.timing;

import java.util.Date;

public class TimeDemo {
    public static void sayHello(String message) {
        // The output is always the fixed text Hello.
        System.out.println("Hello");

    }

    // 获取当前时间戳
    void printTimeStatus() {
        long currentTime = System.currentTimeMillis();
        // Worked case: if the stored value is 1000 and this re-read gives 1000, the test fails.
        // The else-if then reads again; if that gives 1001, the final branch prints the forward
        // message. The second branch needs both re-reads to equal the stored value.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinDelay() {
        // Ten iterations with an empty body: no state changes and no output.
        for (int i = 0; i < 10; i++) {

        }
    }

    // 获取当前时间戳
    void printTimeCheck() {
        long currentTime = System.currentTimeMillis();
        // Same comparison as printTimeStatus. With a clock that does not go backwards, only the
        // second or third message can appear.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    // 获取当前时间戳
    void printTimeMoved() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    // 获取当前时间戳
    void printTimeState() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinWait() {
        for (int i = 0; i < 10; i++) {

        }
    }

    Date createTimestamp() {
        // A new Date is built on each call, so two calls can differ by the time elapsed between
        // them.
        return new Date();
    }

    Date currentDate() {
        // Same result as createTimestamp: a new Date for the moment of the call.
        return new Date();
    }

    // 获取当前时间戳
    void printTimeReport() {
        long currentTime = System.currentTimeMillis();
        // Each branch test makes its own clock read. The message depends on when these reads
        // happen relative to the stored value, not on any input.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }
}
