package com.pelratec.mancosa.ui.imageView;

public class Utilities {

    /**
     * Function to convert milliseconds time to Timer Format
     * Hours:Minutes:Seconds
     * */
    public String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        try {
            String secondsString = "";

            // Convert total duration into time
            int hours = (int)( milliseconds / (1000*60*60));
            // Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as "1:2:05". Only
            // seconds are zero-padded. Under an hour the hour part is dropped, so 65,000 ms gives
            // "1:05".
            int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
            int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
            // Add hours if there
            if(hours > 0){
                finalTimerString = hours + ":";
            }

            // Prepending 0 to seconds if it is one digit
            if(seconds < 10){
                secondsString = "0" + seconds;
            }else{
                secondsString = "" + seconds;}

            finalTimerString = finalTimerString + minutes + ":" + secondsString;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // return timer string
        return finalTimerString;
    }

    /**
     * Function to get Progress percentage
     * */
    public int getProgressPercentage(long currentDuration, long totalDuration){
        Double percentage = 0.0;

        try {
            // Both durations are cut to whole seconds first, so 1,999 ms of 10,000 ms gives 1/10,
            // which is 10. A total under 1,000 ms divides by zero in double arithmetic: 0/0 is NaN
            // and becomes 0, and a positive/0 is Infinity and becomes Integer.MAX_VALUE.
            long currentSeconds = (int) (currentDuration / 1000);
            long totalSeconds = (int) (totalDuration / 1000);

            // calculating percentage
            percentage =(((double)currentSeconds)/totalSeconds)*100;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return percentage.intValue();
    }

    /**
     * Function to change progress to timer
     * returns current duration in milliseconds
     * */
    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;

        try {
            // The total is cut to whole seconds, so the result is always a multiple of 1000.
            // Example: progress 50 of 125,500 ms gives 125 * 0.5 = 62.5, truncated to 62, returned
            // as 62,000 ms.
            totalDuration = totalDuration / 1000;
            currentDuration = (int) ((((double)progress) / 100) * totalDuration);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentDuration * 1000;
    }
}
