/*
 * Counts down from the given number of seconds on its own thread, printing the remaining count
 * before each one-second sleep; an interrupt prints the stack trace and ends the countdown.
 */
package aibg2019.games;

public class TimerThread extends Thread {

    private int timer;

    public TimerThread(int cnt) {
        this.timer = cnt;
    }

    @Override
    public void run() {
        try {
            while (timer > 0) {
                System.out.println("Timer : " + timer);
                Thread.sleep(1000);
                timer--;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

}
