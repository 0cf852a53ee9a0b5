package com.melrora.speedrunclock;

public class Stopwatch {
	private long startTime;
	private long finishTime;
	/**
	 * Holds only time from spans that have already ended; while running, startTime marks the start
	 * of the current span.
	 */
	private float totalSeconds;
	public boolean isFinished, isPaused;
	
	// Initialize values in the constructor
	public Stopwatch(){
		this.startTime = System.nanoTime();
		this.totalSeconds = 0;
		this.isFinished = false;
		this.isPaused = false;
	}
	
	// Start the timer
	public void start(){
		this.startTime = System.nanoTime();
		this.totalSeconds = 0;
		this.isFinished = false;
		this.isPaused = false;
	}
	
	// Return the seconds elapsed between the start time and the given time
	private float secondsUntil(long time){
		// Converts a nanoTime difference to seconds, e.g. 1,500,000,000 ns gives 1.5.
		return (time - this.startTime)/1000000000f;
	}
	
	// Stop the timer
	public void stop(boolean finishLock){
		// A paused clock already added its time when it was paused, so stopping it adds nothing
		// more.
		if(!this.isPaused && !(finishLock && this.isFinished)){ // A locked stop keeps a finished clock's time
			this.finishTime = System.nanoTime();
			this.totalSeconds += secondsUntil(finishTime);
		}
		this.isFinished = true;
	}
	
	// Pause or resume the timer, return true if the timer is now running
	public boolean pause() {
		if(!this.isPaused){
			this.finishTime = System.nanoTime();
			this.totalSeconds += secondsUntil(finishTime);
			this.isPaused = true;
		} else {
			// Resuming moves startTime forward so the paused span is never counted.
			this.startTime = System.nanoTime();
			this.isPaused = false;
		}
		return !this.isPaused;
	}
	
	// Format the elapsed time since the timer started to a neat string representation
	public String toString(){
		int centiseconds;
		float adjustedSeconds;
		byte minutes;
		int hours;
		String time =  "";
		//Get time elapsed
		if(this.isFinished || this.isPaused){
			// If the timer is done, the totalSeconds field has been updated with the time
			centiseconds = Math.round(100*this.totalSeconds);
		} else { // Calculate the elapsed seconds
			centiseconds = Math.round(100*(this.totalSeconds + secondsUntil(System.nanoTime())));
		}
		//Break time elapsed into adjusted seconds, minutes, and hours
		adjustedSeconds = centiseconds % 6000/(float)100;
		centiseconds /= 6000;
		// This is always 0 to 59, so it fits in a byte.
		minutes = (byte) (centiseconds % 60);
		centiseconds /= 60;
		hours = centiseconds;
		
		// Build the string showing the time
		if(hours != 0) { // If the clock has run for at least an hour
			time += hours + ":";
		}
		if(hours != 0 || minutes != 0){
			if(minutes < 10 && hours == 0) {// Pad single-digit minutes when there are no hours
				time += "0" + minutes + ":";
			} else {
				time += minutes + ":";
			}
		}
		// Seconds get a leading zero only when a minutes part comes before them.
		if(adjustedSeconds >= 10 || time.contentEquals("")) {
			time += adjustedSeconds;
		} else {
			time += "0" + adjustedSeconds;
		}

		// A float prints without trailing zeros, so 3.5 becomes "3.50" and 3.0 becomes "3.00".
		if(Math.round(adjustedSeconds*100)%10 == 0){
			time += "0";
		}
		return time;
	}
}
