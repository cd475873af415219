/*
 * Converts dates between two text forms: the server's "MM-dd-yyyy" and the on-screen "dd MMM
 * yyyy". It also works out ages and builds "yyyy-MM-dd HH:mm:ss.sss" timestamps, and checks
 * consult timing against those timestamps. Each method builds its own SimpleDateFormat, so no
 * formatter is shared between calls. Methods that read timestamps written by utcStartDateTime
 * parse them in UTC, while the other methods use the device's default zone. When input is empty or
 * fails to parse, most methods return a fallback instead of throwing. The exceptions are
 * dateForLocal, dateObjForLocal, dateInMilli and dateForServer, which pass ParseException on to
 * the caller.
 */
package com.mimefen.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateFormater {

	/**
	 * Returns true when the date is on or before the cutoff from getMinDob. The parsed date sits
	 * at midnight, so a birthday exactly 18 years ago passes on that day. Any exception, including
	 * a parse failure, yields false.
	 */
	public boolean isValidDOB(String strDate) {
		boolean valid = false;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
			Date date = formatter.parse(strDate);
			Calendar cal1 = Calendar.getInstance();
			cal1.setTime(date);
			Calendar cal2 = Calendar.getInstance();
			cal2.setTime(getMinDob());
			if (cal1.before(cal2)) {
				return true;
			}else if (cal1.after(cal2)) {
				return false;
			} else if (cal1.equals(cal2)) {
				return true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return valid;
	}


	/**
	 * Turns server form into display form, for example "03-05-2001" becomes "05 Mar 2001". Null or
	 * empty input gives null.
	 */
	public static String dateForLocal(String serverDate) throws ParseException{
		if(serverDate != null && !serverDate.equalsIgnoreCase("")){
			SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");
			Date date = formatter.parse(serverDate.trim());
			SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yyyy");
			return outFormat.format(date);
		}
		return null;
	}

	public static Date dateObjForLocal(String serverDate) throws ParseException{
		if(serverDate != null && !serverDate.equalsIgnoreCase("")){
			SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
			return formatter.parse(serverDate);
		}
		return null;
	}

	/**
	 * Empty or null input returns the current time rather than failing.
	 */
	public static long dateInMilli(String localDate) throws ParseException{
		if(localDate != null && !localDate.equalsIgnoreCase("")){
			SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
			Date date = formatter.parse(localDate);
			return date.getTime();

		}
		return System.currentTimeMillis();
	}

	public String dateForServer(String localDate) throws ParseException{
		String date = null;
		if(localDate != null && !localDate.equalsIgnoreCase("")){
			localDate = localDate.trim();
			SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
			Date dt = formatter.parse(localDate);
			SimpleDateFormat outFormat = new SimpleDateFormat("MM-dd-yyyy");
			date = outFormat.format(dt);
		}
		return date;
	}

	/**
	 * Returns the moment exactly 18 years before now, keeping the current time of day, for use as
	 * the latest birth moment accepted by isValidDOB.
	 */
	public static Date getMinDob() throws ParseException {
		SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");

		Calendar cal = Calendar.getInstance();
		Date tDate = cal.getTime();
		cal.setTime(tDate);
		cal.add(Calendar.YEAR, -18);
		return cal.getTime();
	}

	public Date get30YearBack() throws ParseException{
		SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");

		Calendar cal = Calendar.getInstance();
		Date tDate  = cal.getTime();
		cal.setTime(tDate);
		cal.add(Calendar.YEAR, -30);
		return cal.getTime();
	}

	/**
	 * Does the same conversion as dateForLocal, but returns "" on empty or unparsable input
	 * instead of null or an exception.
	 */
	public String dateForLocalWithH(String serverDate){
		String localDate = "";
		if(serverDate != null && !serverDate.equalsIgnoreCase("")){

			try {
				SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");
				Date date = formatter.parse(serverDate.trim());
				SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yyyy");
				localDate = outFormat.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return localDate;
	}

	/**
	 * Works out whole years of age from a server-form birth date, or 0 when the input is empty,
	 * the text "null", or unparsable. The calendar-year difference is lowered by one when this
	 * year's birthday has not come yet. For example, years 40 apart with the birth month after the
	 * current month gives 39.
	 */
	public static int getDiffYears(String serverDate) {
		if(serverDate != null && !serverDate.equalsIgnoreCase("") && !serverDate.equalsIgnoreCase("null")){
			Log.i("DateFormater", serverDate);
			try {
				SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");
				Date birthDate = formatter.parse(serverDate.trim());
				Date currentDate = Calendar.getInstance().getTime();

				Calendar dob = getCalendar(birthDate);
				Calendar today = getCalendar(currentDate);
				int diffYear = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
				if (
						dob.get(Calendar.MONTH) > today.get(Calendar.MONTH)
								||
								(dob.get(Calendar.MONTH) == today.get(Calendar.MONTH)
										&& dob.get(Calendar.DATE) > today.get(Calendar.DATE))) {
					diffYear--;
				}

				return diffYear;

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	public static Calendar getCalendar(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	/**
	 * Returns true only for a date strictly after now. The parsed date is midnight of that day,
	 * which is earlier than the current moment, so today's own date gives false and dates from
	 * tomorrow on give true.
	 */
	public boolean isFutureDate(String strDate){
		boolean valid = false;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
			Date date = formatter.parse(strDate);
			Calendar cal1 = Calendar.getInstance();
			cal1.setTime(date);
			Calendar cal2 = Calendar.getInstance();
			cal2.setTime(cal2.getTime());
			if (cal1.before(cal2)) {
				return false;
			}else if (cal1.after(cal2)) {
				return true;
			} else if (cal1.equals(cal2)) {
				return false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return valid;
	}

	/**
	 * Builds a label such as "34 Yrs, M" from a birth date and the first letter of the gender.
	 * Ages 0 and 1 both take " Yr".
	 */
	public static String formatGenDob(String dob, String gender){
		int age = DateFormater.getDiffYears(dob);
		StringBuilder diffrence = new StringBuilder();
		diffrence.append(age);
		if(age > 1){
			diffrence.append(" Yrs");
		}else{
			diffrence.append(" Yr");
		}

		if(gender != null && !gender.isEmpty()){
			diffrence.append(", ");
			diffrence.append(ageString(gender));
		}
		return diffrence.toString();
	}

	/**
	 * Returns the first character of the input, or "" for null, empty or the text "null".
	 */
	public static String ageString(String string){
		String stringForAge = "";
		if(string != null && !string.equalsIgnoreCase("null") && !string.equalsIgnoreCase("")){
			stringForAge = string.substring(0, 1);
		}
		return stringForAge;
	}

	/**
	 * Stamps the current moment in the device's default zone, unlike utcStartDateTime, which
	 * writes UTC.
	 */
	public static String localCreatedDate(){
		final Calendar c = Calendar.getInstance();
		Date date = c.getTime();

		SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.sss");
		String dateString = outFormat.format(date);
		return dateString;

	}
	/**
	 * Reads the timestamp form in the default zone and rewrites it as "dd MMM yyyy hh:mm a". Empty
	 * input, the text "null", or a parse failure all give "".
	 */
	public static String localPublishedDate(String publishedDate){
		if (TextUtils.isEmpty(publishedDate)) {
			return "";
		} else if ("null".equalsIgnoreCase(publishedDate)) {
			return "";
		}
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.sss");
			Date date = formatter.parse(publishedDate);
			SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
			String dateString = outFormat.format(date);
			return dateString;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String localCreatedDateTime(long timeInMillis){
		if(timeInMillis<=0){
			return "";
		}
		try{
			final Calendar c = Calendar.getInstance();
			c.setTimeInMillis(timeInMillis);
			Date date = c.getTime();

			SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.sss");
			String dateString = outFormat.format(date);
			return dateString;
		}catch(Exception e){
			e.printStackTrace();
		}
		return "";

	}

	public static String formatDate(long timeInMillis){
		final Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timeInMillis);
		Date date = c.getTime();

		SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yyyy");
		String dateString = outFormat.format(date);
		return dateString;

	}

	/**
	 * Uses the same age arithmetic as getDiffYears but returns text: values below 2 take " Yr". A
	 * parse failure gives "0 Yr", while empty or "null" input gives "0 Yr." with a trailing
	 * period.
	 */
	public static String getAge(String serverDate){
		if(serverDate != null && !serverDate.equalsIgnoreCase("null") && !serverDate.isEmpty()){
			try {
				SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");
				Date birthDate = formatter.parse(serverDate.trim());
				Date currentDate = Calendar.getInstance().getTime();

				Calendar dob = getCalendar(birthDate);
				Calendar today = getCalendar(currentDate);
				int diffYear = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
				if (
								dob.get(Calendar.MONTH) > today.get(Calendar.MONTH)
								||
								(dob.get(Calendar.MONTH) == today.get(Calendar.MONTH)
										&& dob.get(Calendar.DATE) > today.get(Calendar.DATE))) {
					diffYear--;
				}
				return diffYear < 2? diffYear+" Yr" : diffYear+" Yrs";

			} catch (ParseException e) {
				e.printStackTrace();
				return "0 Yr";
			}
		}
		return "0 Yr.";

	}

	/**
	 * Null or empty input gives null, while unparsable input gives "", so callers must handle
	 * both.
	 */
	public static String localConsultDate(String serverDate){
		try{
			if(serverDate != null && !serverDate.equalsIgnoreCase("")){
				SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");
				Date date = formatter.parse(serverDate.trim());
				SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yyyy");
				return outFormat.format(date);
			}
		}catch (ParseException e) {
			e.printStackTrace();
			return "";
		}

		return null;
	}

	/**
	 * Parses the UTC creation timestamp, adds followUpDays whole days, and returns true only if
	 * that moment lies strictly before now. For example, created 10 days ago with followUpDays 7
	 * gives true. Empty input gives false.
	 */
	public static boolean canDisplayFollowUp(String onlineCreactedDate, int followUpDays) {
		if (TextUtils.isEmpty(Utils.properString(onlineCreactedDate))) {
			return false;
		}

		boolean valid = false;
		try {
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.sss");
			dateFormat.setTimeZone(TimeZone.getTimeZone("utc"));
			cal.setTime(dateFormat.parse(onlineCreactedDate));


			Log.i("Date", cal.toString());
			cal.add(Calendar.DATE, followUpDays);
			Log.i("Date", "After Addition: " + followUpDays + "days " +  cal.toString());

			Calendar cal2 = Calendar.getInstance();
			cal2.setTime(cal2.getTime());

			if (cal.before(cal2)) {
				return true;
			}else if (cal.after(cal2)) {
				return false;
			} else if (cal.equals(cal2)) {
				return false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return valid;
	}

	/**
	 * Uses the same UTC arithmetic and comparison as canDisplayFollowUp, but empty input gives
	 * true here. The input is checked raw, without the Utils.properString step.
	 */
	public static boolean needFollowUpPayment(String onlineCreactedDate, int followUpDays){
		if (TextUtils.isEmpty(onlineCreactedDate)) {
			return true;
		}

		boolean valid = false;
		try {
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.sss");
			dateFormat.setTimeZone(TimeZone.getTimeZone("utc"));
			cal.setTime(dateFormat.parse(onlineCreactedDate));


			Log.i("Date", cal.toString());
			cal.add(Calendar.DATE, followUpDays);
			Log.i("Date", "After Addition: " + followUpDays + "days " +  cal.toString());

			Calendar cal2 = Calendar.getInstance();
			cal2.setTime(cal2.getTime());

			if (cal.before(cal2)) {
				return true;
			}else if (cal.after(cal2)) {
				return false;
			} else if (cal.equals(cal2)) {
				return false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return valid;
	}


	/**
	 * Writes in UTC with the same pattern the follow-up and 30-minute methods parse in UTC.
	 * Non-positive input gives "".
	 */
	public static String utcStartDateTime(long timeInMillis){
		if(timeInMillis<=0){
			return "";
		}
		try{
			SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.sss");
			outFormat.setTimeZone(TimeZone.getTimeZone("utc"));
			String dateString = outFormat.format(new Date(timeInMillis));
			return dateString;
		}catch(Exception e){
			e.printStackTrace();
		}
		return "";

	}

	/**
	 * Returns the milliseconds from now until 30 minutes after the UTC creation time. The result
	 * turns negative once that point has passed. Empty or unparsable input gives 0, the same value
	 * as the exact deadline.
	 */
	public static long endInMillis(String creactedDate) {
		if (TextUtils.isEmpty(Utils.properString(creactedDate))) {
			return 0;
		}
		try {
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.sss");
			dateFormat.setTimeZone(TimeZone.getTimeZone("utc"));
			cal.setTime(dateFormat.parse(creactedDate));
			cal.add(Calendar.MINUTE, 30);

			Calendar cal2 = Calendar.getInstance();
			long whenToCycle = cal.getTimeInMillis();
			long now = cal2.getTimeInMillis();

			return whenToCycle - now;
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shares its deadline with endInMillis. It is true only when now is strictly later than
	 * creation plus 30 minutes, so a value of 0 from endInMillis still counts as not passed.
	 */
	public static boolean hasPassed30Min(String creactedDate) {
		if (TextUtils.isEmpty(Utils.properString(creactedDate))) {
			return false;
		}
		try {
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.sss");
			dateFormat.setTimeZone(TimeZone.getTimeZone("utc"));
			cal.setTime(dateFormat.parse(creactedDate));
			cal.add(Calendar.MINUTE, 30);

			Calendar cal2 = Calendar.getInstance();
			long whenToCycle = cal.getTimeInMillis();
			long now = cal2.getTimeInMillis();

			if ( now > whenToCycle) {
				return true;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
