/*
 * Keeps the user's profile fields, ids, coin balance and settings in the app's private
 * SharedPreferences file, named after the package, and exchanges form-encoded POST requests with
 * backend endpoints. Each getter reads one key with an empty-string, zero or false default, and
 * each setter writes one key with apply, so later reads see the new value at once while the disk
 * write happens in the background. The network methods build a NameValuePair list, encode it with
 * getQuery, write it as the request body and read the whole reply with convertInputStreamToString.
 * manage_my_uuid registers the device only while no user id is stored, then fills the user id,
 * room id, balance and room name keys that the other getters read. Network errors are printed and
 * swallowed, so callers get an empty or unchanged result instead of an exception.
 */
package com.caltaria.amaken.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Base64;

import com.caltaria.amaken.GlobalVars;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Holds no state of its own; every shared value lives in the preferences file or in GlobalVars,
 * which is why all members are static.
 */
public class helper_functions {



	/**
	 * Reads the stream line by line and joins the lines with no separator, so a reply of "a\nb"
	 * comes back as "ab" and an empty stream gives "". InputStreamReader without a charset uses
	 * the platform default, which on Android is UTF-8. The passed stream is closed after the last
	 * line is read.
	 */
	public static String convertInputStreamToString(InputStream inputStream) throws IOException
	{
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while((line = bufferedReader.readLine()) != null)
			result += line;

        inputStream.close();
		return result;

	}


   /**
    * Masks out the screen-size bits of the configuration; the size constants rise from small to
    * xlarge, so the >= LARGE test returns true for large and xlarge and false for small, normal or
    * undefined.
    */
   public static boolean isTablet(Context ctx)
   {
        return (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

    /**
     * Returns the saved "lang" value, or the default locale's language code when no value is
     * saved; both the contains check and the getString default fall back to the same locale value.
     */
    public static String get_lang(Context ctx) {

        String defv = getlocallanguage();
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        if (!prefs.contains("lang"))
            return defv;
        return prefs.getString("lang", defv);

    }

    /**
     * Reads the default locale on every call, e.g. "en" for an English locale, so a locale change
     * is seen on the next call.
     */
    public static String getlocallanguage() {
        return Locale.getDefault().getLanguage();
    }


    /**
     * Returns the room id that manage_my_uuid stores from the second field of the registration
     * reply; it is "" until registration has succeeded.
     */
    public static String get_current_room_uid(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return  prefs.getString("user_room_credted_uid", "");
    }


    /**
     * False until setAcceptedUserAgreement has run; nothing in this class sets the flag back to
     * false.
     */
    public static boolean checkAcceptedUserAgreement(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getBoolean("did_i_agreed", false);
    }

    public static void setAcceptedUserAgreement(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean("did_i_agreed", true);
        prefsEditor.apply();
    }

    /**
     * Returns "" until set_currentCountryISO_ccode has stored a code.
     */
    public static String get_currentCountryISO_ccode(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("currentCountryISO_ccode", "");
    }

    public static void set_currentCountryISO_ccode(Context ctx , String currentCountryISO_ccode)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("currentCountryISO_ccode", currentCountryISO_ccode);
        prefsEditor.apply();
    }

    /**
     * Writes the same key that manage_my_uuid fills; a non-empty value makes manage_my_uuid skip
     * registration, and storing "" makes it register again on its next call.
     */
    public static void set_current_uid(Context ctx , String cred_uid)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("user_credted_uid", cred_uid);
        prefsEditor.apply();
    }


    /**
     * An empty result marks an unregistered user: manage_my_uuid registers only then, and the two
     * profile picture network methods send nothing.
     */
    public static String get_current_uid(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("user_credted_uid", "");
    }


    /**
     * Defaults to 0 when no balance has ever been stored; manage_my_uuid overwrites it with the
     * third field of the registration reply.
     */
    public static int get_my_coins_balance(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt("my_coins_balance", 0);
    }

    public static void set_my_coins_balance(Context ctx , int balance)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("my_coins_balance", balance);
        prefsEditor.apply();
    }


    public static void set_my_room_name(Context ctx , String name)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("my_enterd_room_name", name);
        prefsEditor.apply();
    }

    /**
     * Seeds the room name lazily: an empty or missing value is replaced by the nickname and
     * written back, so later calls keep returning that nickname even if the nickname changes
     * afterwards. If the nickname is empty too, "" is written and the same fallback runs on the
     * next call.
     */
    public static String get_my_room_name(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        String savedFn =  prefs.getString("my_enterd_room_name", "");

        // Fall back to the nickname and remember it as the room name
        if(savedFn.equalsIgnoreCase("")){
            savedFn = get_my_nickname(ctx);
            set_my_room_name( ctx ,  savedFn);
        }

        return savedFn;
    }





    public static void set_my_phone(Context ctx , String name)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("my_enterd_phone", name);
        prefsEditor.apply();
    }

    public static String get_my_phone(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_phone", "");
    }




    public static void set_my_nickname(Context ctx , String name)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("my_enterd_nickname", name);
        prefsEditor.apply();
    }

    public static String get_my_nickname(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_nickname", "");
    }



    public static void set_my_email(Context ctx , String name)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("my_enterd_email", name);
        prefsEditor.apply();
    }

    public static String get_my_email(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_email", "");
    }



    public static void set_my_dob(Context ctx , String name)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("my_enterd_dob", name);
        prefsEditor.apply();
    }

    public static String get_my_dob(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_dob", "");
    }


    public static void set_my_gender(Context ctx , String name)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("my_enterd_gender", name);
        prefsEditor.apply();
    }

    public static String get_my_gender(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_gender", "");
    }



    public static void set_my_address(Context ctx , String name)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("my_enterd_address", name);
        prefsEditor.apply();
    }

    public static String get_my_address(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_address", "");
    }



    public static void set_my_fb(Context ctx , String name)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("my_enterd_fb", name);
        prefsEditor.apply();
    }

    public static String get_my_fb(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_fb", "");
    }


    public static void set_my_twitter(Context ctx , String name)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("my_enterd_twitter", name);
        prefsEditor.apply();
    }

    public static String get_my_twitter(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_twitter", "");
    }



    public static void set_my_website(Context ctx , String name)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("my_enterd_website", name);
        prefsEditor.apply();
    }

    public static String get_my_website(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_website", "");
    }






    public static void set_my_other_mobile(Context ctx , String name)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("my_enterd_other_mobile", name);
        prefsEditor.apply();
    }

    public static String get_my_other_mobile(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_enterd_other_mobile", "");
    }





    /**
     * Stores the Base64 picture locally first, then uploads it on a new thread so the caller does
     * not wait on the network; the upload result is ignored and errors are only printed, so the
     * local copy can differ from the server copy.
     */
    public static void set_my_profile_pic(Context ctx , String b64)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("my_profile_pic", b64);
        prefsEditor.apply();


        // A separate thread is started for each call, so two quick calls may upload in either
        // order.
        new Thread(() -> {
            try {
                submit_user_profile_pic_to_server(ctx , b64);
            }catch(Exception e){
                e.printStackTrace();
            }
        }).start();

    }

    /**
     * Returns only the locally stored text that set_my_profile_pic writes; a picture fetched by
     * get_user_profile_pic_from_server is not stored under this key.
     */
    public static String get_my_profile_pic_64(Context ctx)
    {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString("my_profile_pic", "");
    }


    /**
     * Returns an empty array instead of null when no picture is stored, so callers can test for a
     * length of zero.
     */
    public static byte[] get_my_profile_pic_array_byte(Context ctx)
    {
        String b64 = get_my_profile_pic_64(ctx);
        byte[] decodedByte = new byte[0];

        // equalsIgnoreCase("") matches only the empty string, so any stored text goes on to
        // decoding.
        if(b64.equalsIgnoreCase(""))
            return decodedByte;

        // A malformed stored string throws IllegalArgumentException, which is not caught here.
        decodedByte = Base64.decode(b64, Base64.DEFAULT);
        return decodedByte;
    }











    /**
     * Builds an application/x-www-form-urlencoded body: each name and value is URL-encoded as
     * UTF-8 and the pairs are joined with '&', e.g. [(a,"x y"),(b,"1&2")] gives "a=x+y&b=1%262".
     * An empty list gives "", and a null name or value makes URLEncoder throw.
     */
    public static String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException
    {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (NameValuePair pair : params)
        {
            // The flag puts '&' only between pairs, never before the first one.
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }

        return result.toString();
    }


    /**
     * Registers the device with the backend only when no user id is stored, then saves the ids,
     * balance and room name from the reply; once a non-empty id is stored, later calls make no
     * request. It blocks on network I/O, so on Android it must run off the main thread, or the
     * platform's NetworkOnMainThreadException is caught below and nothing is stored.
     */
    public static void manage_my_uuid(Context ctx)
    {
        String cred_uuid = get_current_uid(ctx);

        if(cred_uuid.equalsIgnoreCase(""))
        {

            try{

                URL url = new URL("https://backend.example/amaken_handler/users/p_u_db");
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);

                List<NameValuePair> nameValuePairs = new ArrayList<>(15);
                // cred_uuid is always "" at this point, because this branch runs only when no id
                // is stored.
                nameValuePairs.add(new BasicNameValuePair("dvuniqueuserid", cred_uuid));
                nameValuePairs.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
                nameValuePairs.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
                nameValuePairs.add(new BasicNameValuePair("platform", "Android"));
                nameValuePairs.add(new BasicNameValuePair("vers", GlobalVars.app_version));
                nameValuePairs.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
                nameValuePairs.add(new BasicNameValuePair("device_ime", GlobalVars.device_ime));
                nameValuePairs.add(new BasicNameValuePair("device_imsi", GlobalVars.device_imsi));

                // The body is written and closed before getInputStream reads the reply; a reply
                // status of 400 or above makes getInputStream throw an IOException, which the
                // catch below swallows.
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(helper_functions.getQuery(nameValuePairs));
                writer.flush();
                writer.close();
                os.close();

                InputStream in = new BufferedInputStream(conn.getInputStream());
                String returnedresult = helper_functions.convertInputStreamToString(in);


                // An empty reply stores nothing, so the id stays empty and the next call tries to
                // register again.
                if(returnedresult != null && !returnedresult.equalsIgnoreCase("")){


                    // Response fields are separated by '~'
                    String[] parts = returnedresult.split("~", -1);

                    // Fields used: 0 user id, 1 room id, 2 coin balance, 4 room name. The limit -1
                    // in split keeps trailing empty fields, so "u1~r1~50~x~" yields five parts
                    // with an empty room name. A reply with fewer than five fields throws
                    // ArrayIndexOutOfBoundsException here, before anything is stored.
                    String current_credted_user_id =   parts[0];


                    String room_credited_id = parts[1];



                    String cc_blance = parts[2];

                    String room_name = parts[4];


                    // Both ids go through one editor so they are applied together; the user id
                    // stored here is what makes later calls skip registration.
                    SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putString("user_credted_uid", current_credted_user_id);
                    prefsEditor.putString("user_room_credted_uid", room_credited_id);
                    prefsEditor.apply();




                    // Runs after the ids are applied, so a non-numeric balance throws
                    // NumberFormatException, caught below, with the ids already saved but the
                    // balance and room name left unchanged; a field of "50" stores 50.
                    set_my_coins_balance(ctx , Integer.parseInt(cc_blance) );

                    // An empty room name keeps whatever name is stored, which get_my_room_name may
                    // later seed from the nickname.
                    if(!room_name.equalsIgnoreCase(""))
                        set_my_room_name(ctx , room_name);





                }






            }catch(Exception e){
                e.printStackTrace();
            }

        }


    }

    /**
     * Asks the geolocation endpoint for the device's location info and returns the reply body as
     * it stands; no user id is sent, so it works before registration. The result is not stored,
     * and both an empty reply and any exception give "", so callers cannot tell a failure from an
     * empty answer.
     */
    public static String make_sure_the_real_country(Context ctx)
    {

        String r_country = "";

        try{

            URL url = new URL("https://backend.example/amaken_handler/geolocations/get_my_loc_info");
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);

            List<NameValuePair> nameValuePairs = new ArrayList<>(15);
            nameValuePairs.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
            nameValuePairs.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
            nameValuePairs.add(new BasicNameValuePair("vers", GlobalVars.app_version));
            nameValuePairs.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
            nameValuePairs.add(new BasicNameValuePair("platform", "Android"));

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(helper_functions.getQuery(nameValuePairs));
            writer.flush();
            writer.close();
            os.close();

            InputStream in = new BufferedInputStream(conn.getInputStream());
            String returnedresult = helper_functions.convertInputStreamToString(in);


            if(returnedresult != null && !returnedresult.equalsIgnoreCase("")){

                r_country = returnedresult;



            }


        }catch(Exception e){
            e.printStackTrace();
        }

        return r_country;
    }


    /**
     * Fetches the user's picture as Base64 text for the stored user id; with no id it makes no
     * request and returns "". The reply is returned without being saved, and because
     * convertInputStreamToString drops line breaks, a reply that splits the Base64 over several
     * lines comes back as one line.
     */
    public static String get_user_profile_pic_from_server(Context ctx)
    {
        String r_pic64 = "";

        String cred_uuid = get_current_uid(ctx);
        if(!cred_uuid.equalsIgnoreCase(""))
        {

            try{

                URL url = new URL("https://profiles.example/app_handler/users/gt_exsstt_u_prof_pic_bsxtfour");
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);

                List<NameValuePair> nameValuePairs = new ArrayList<>(15);
                nameValuePairs.add(new BasicNameValuePair("usrid", cred_uuid));
                nameValuePairs.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
                nameValuePairs.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
                nameValuePairs.add(new BasicNameValuePair("vers", GlobalVars.app_version));
                nameValuePairs.add(new BasicNameValuePair("AppName", ctx.getPackageName()));
                nameValuePairs.add(new BasicNameValuePair("platform", "Android"));

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(helper_functions.getQuery(nameValuePairs));
                writer.flush();
                writer.close();
                os.close();

                InputStream in = new BufferedInputStream(conn.getInputStream());
                String returnedresult = helper_functions.convertInputStreamToString(in);


                if(returnedresult != null && !returnedresult.equalsIgnoreCase("")){

                    r_pic64 = returnedresult;



                }


            }catch(Exception e){
                e.printStackTrace();
            }

        }

        return r_pic64;
    }



    /**
     * Uploads the given Base64 picture for the stored user id to the sync server; with no stored
     * id it sends nothing, so a picture set before registration is kept only locally.
     */
    public static void submit_user_profile_pic_to_server(Context ctx , String b64)
    {
        String cred_uuid = get_current_uid(ctx);
        if(!cred_uuid.equalsIgnoreCase(""))
        {

            try{

                // The endpoint is built from GlobalVars.sync_server_url, so that value must
                // include scheme and host for the URL to parse.
                URL url = new URL(GlobalVars.sync_server_url + "/synker/grab_contact_pic");
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);

                List<NameValuePair> nameValuePairs = new ArrayList<>(15);
                // This endpoint takes the user id as c_id together with GlobalVars.db_id, unlike
                // the other endpoints that send devuid and AppName.
                nameValuePairs.add(new BasicNameValuePair("curautocoding", GlobalVars.db_id));
                nameValuePairs.add(new BasicNameValuePair("c_id", cred_uuid));

                // The whole picture goes in the form body; getQuery URL-encodes it, turning
                // Base64's '+', '/' and '=' into three-character escapes, so the body is longer
                // than the Base64 text.
                nameValuePairs.add(new BasicNameValuePair("b64", b64));

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(helper_functions.getQuery(nameValuePairs));
                writer.flush();
                writer.close();
                os.close();

                // The reply is read so the request completes, but its content is not used.
                InputStream in = new BufferedInputStream(conn.getInputStream());
                String returnedresult = helper_functions.convertInputStreamToString(in);


                if(returnedresult != null && !returnedresult.equalsIgnoreCase("")){

                   // nothing to do

                }


            }catch(Exception e){
                e.printStackTrace();
            }

        }


    }














    /**
     * Posts the given profile fields to the profiles service and returns the raw reply, or "" on
     * an empty reply or any error. uid is always sent empty and fadd as "1", so the stored user id
     * is never included, and none of the given values are saved locally here. A null argument
     * makes getQuery throw, which is caught and also gives "".
     */
    public static String submit_profile_to_server(Context ctx, String fullname, String phone, String email, String address, String sel_cc)
    {

        String r_response = "";

        try{

            URL url = new URL("https://profiles.example/app_handler/Users/profileinfo");
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);

            List<NameValuePair> nameValuePairs = new ArrayList<>(15);
            nameValuePairs.add(new BasicNameValuePair("devuid", GlobalVars.dev_uid));
            nameValuePairs.add(new BasicNameValuePair("machname", URLEncoder.encode(GlobalVars.device_name, "utf-8")));
            nameValuePairs.add(new BasicNameValuePair("vers", GlobalVars.app_version));
            nameValuePairs.add(new BasicNameValuePair("AppName",ctx.getPackageName()));
            nameValuePairs.add(new BasicNameValuePair("platform", "Android"));

            nameValuePairs.add(new BasicNameValuePair("uid", ""));





            nameValuePairs.add(new BasicNameValuePair("fadd", "1"));

            nameValuePairs.add(new BasicNameValuePair("fullname", fullname));
            nameValuePairs.add(new BasicNameValuePair("pnbr", phone));
            nameValuePairs.add(new BasicNameValuePair("email", email));
            nameValuePairs.add(new BasicNameValuePair("adr", address));
            nameValuePairs.add(new BasicNameValuePair("sel_cc", sel_cc));

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(helper_functions.getQuery(nameValuePairs));
            writer.flush();
            writer.close();
            os.close();

            InputStream in = new BufferedInputStream(conn.getInputStream());
            String returnedresult = helper_functions.convertInputStreamToString(in);


            if(returnedresult != null && !returnedresult.equalsIgnoreCase("")){

                r_response = returnedresult;



            }


        }catch(Exception e){
            e.printStackTrace();
        }

        return r_response;
    }





}
