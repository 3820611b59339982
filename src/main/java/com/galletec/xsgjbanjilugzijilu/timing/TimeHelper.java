/*
 * Static and package-private utilities with no fields, so each method stands alone. greet and
 * greetAgain both print the fixed line Hello. The print methods compare fresh currentTimeMillis
 * readings with one stored reading and print one of three lines. The raise methods always end by
 * throwing a RuntimeException that wraps a checked Exception. The rest loop ten times doing
 * nothing or return a new Date.
 */
package com.galletec.xsgjbanjilugzijilu.timing;

import java.util.Date;

public class TimeHelper {
    public static void greet(String message) {
        System.out.println("Hello");

    }

    public static void greetAgain(String message) {
        System.out.println("Hello");

    }

    // 获取当前时间戳
    void printTimeNow() {
        long currentTime = System.currentTimeMillis();
        // If re-reads arrive in the same millisecond as the stored value, the equality branch
        // prints. A later millisecond falls to the else.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinLoop() {
        // The loop counts i from 0 to 9 and has no other effect.
        for (int i = 0; i < 10; i++) {

        }
    }

    Date createDate() {
        return new Date();
    }

    Date createTimestamp() {
        return new Date();
    }

    // try-catch 异常处理
    void raiseFailureOnce() {
        try {
            // None of these methods returns normally; every call ends in a RuntimeException whose
            // cause is the Exception with message Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // try-catch 异常处理
    void raiseFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 获取当前时间戳
    void printTimeStatus() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    // try-catch 异常处理
    void raiseFailureQuietly() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
