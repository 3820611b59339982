/*
 * Activity whose onCreate only sets its content view from one layout resource. onCreate calls none
 * of the other package-private methods. Two of them throw a checked exception wrapped in a
 * RuntimeException, two return a new Date for the moment of the call, several count from 0 to 9
 * with an empty loop body, and one prints a line chosen by comparing clock readings.
 */
package com.galletec.xsgjbanjilugzijilu.timing;

import android.app.Activity;
import android.os.Bundle;

import com.galletec.xsgjbanjilugzijilu.R;

import java.util.Date;

public class StubActivity extends Activity {
    // try-catch 异常处理
    void raiseFailure() {
        try {
            // The checked Exception is caught at once and rethrown as a RuntimeException with it
            // as the cause, so the method needs no throws clause and callers get an unchecked
            // exception.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinLoop() {
        // Runs ten iterations, i from 0 to 9, and changes no state.
        for (int i = 0; i < 10; i++) {

        }
    }

    Date createDate() {
        // Each call returns a new Date holding the current time in milliseconds.
        return new Date();
    }

    void spinPause() {
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, because Activity requires its own setup
        // first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xs_com_galletec_xsgjbanjilugzijilu_cpobpd_activity_udsasb);
    }

    // try-catch 异常处理
    void raiseFailureWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDateNow() {
        return new Date();
    }

    void spinIdle() {
        for (int i = 0; i < 10; i++) {

        }
    }

    // 获取当前时间戳
    void printTimeStatus() {
        long currentTime = System.currentTimeMillis();
        // Each condition reads the clock again. The "stood still" branch is taken only if a second
        // re-read still equals the stored value, and "moving forward" is taken once that reading
        // is later.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinBackoff() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void spinYield() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
