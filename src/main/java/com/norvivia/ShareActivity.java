/*
 * Builds a share form for the cached ad named by the SPACE_ID extra. The form has recipient,
 * sender and signature fields in a table, the middle section of the ad's report content, and a
 * send button. Contacts are read from the contacts provider into groups keyed by contact id, and
 * these groups back the optional add button that opens a ContactDialog. On send, the inputs are
 * checked, a ShareTask with the ad's gateway URL is queued on NorviViaAdView's shared scheduler,
 * and the activity finishes at once.
 */
package com.norvivia;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Contacts;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ShareActivity extends Activity implements View.OnClickListener{
	/**
	 * Taken from NorviViaAdView.adCache in onCreate; the activity finishes at once if nothing is
	 * cached.
	 */
	AdData adData;

	/**
	 * Holds the report content split into "head", "content" and "end" strings.
	 */
	HashMap contentParts;
	EditText recipientInput,senderInput,signatureInput;
	ImageView addButton;
	private TextView contentView;
	private Dialog pickerDialog;
	/**
	 * Cleared when no contacts were loaded. It also decides whether the signature row gets a
	 * filler cell to keep its columns aligned with the name row.
	 */
	private boolean showAddButton=true;
	/**
	 * contactNames keeps ids in first-seen order and contactMap maps each id to its group;
	 * getContact keeps the two in step.
	 */
	ArrayList contactNames=new ArrayList();
	HashMap contactMap=new HashMap();
	/**
	 * Column names of the contacts provider, used by the newer-API path.
	 */
	private String nameColumn="display_name";
	private String idColumn="_id";
	private String dataColumn="data1";
	private String contactIdColumn="contact_id";
	

	
	 /**
	  * A color of -1 leaves the default text color.
	  */
	 private View createTextView(String label,int labelColor) {
        TextView labelView=new TextView(this);
        labelView.setText(label);
        if(labelColor!=-1) labelView.setTextColor(labelColor);
        return labelView;
    }
	/**
	 * Returns the given editor if it exists, otherwise a new single-line one.
	 */
	private EditText ensureEditText(EditText editor){
		if(editor==null){
			editor=new EditText(this);
			editor.setSingleLine(true);
		}
		return editor;
	}

	
	/**
	 * Creates a group the first time an id is seen and reuses it afterwards, so the phone and
	 * e-mail rows of one person collect in the same group.
	 */
	private CategoryGroup getContact(String id){
		CategoryGroup item = (CategoryGroup) contactMap.get(id);
		if(item==null){
			item=new CategoryGroup(this);
			contactNames.add(id);
			contactMap.put(id, item);
		}
		return item;
	}

	
	
	private static Uri phonesUri=Uri.withAppendedPath(Uri.withAppendedPath(Uri.parse("content://com.android.contacts"),"data"),"phones");
	/**
	 * Older contacts-API path. Phone rows are read first, then contact-method rows, and each row
	 * appends a [label, value] pair to the person's group. The phone type code picks the label,
	 * with null treated like "2", and an empty name falls back to the number as the title.
	 */
	private void loadLegacyContacts(){
		Cursor people=null;
		Log.i("a","getList");
		String[] peoplecolumns={
				"name",//联系人姓名
				"number",//联系电话
				"person",//联系人ID
				"type"//联系电话的类型,主要是手机号码或家庭电话
		};
		 try{
				people=getContentResolver().query(android.provider.Contacts.Phones.CONTENT_URI, peoplecolumns, null, null, null);
		  }catch(Exception ex){ 
			  ex.printStackTrace();
		  }
		while(people.moveToNext()){
			String name=people.getString(0);//为空时，显示为电话号码
			String number=people.getString(1);
			String person=people.getString(2);
			String type=people.getString(3);
			CategoryGroup contact=getContact(person);
			if(name.length()<=0){
				contact.title=number;
			} else{
				contact.title=name;
			}
			ArrayList line=new ArrayList();
			if(type==null){
				line.add("手机号码");
			} else if(type.equals("1")){
				line.add("住宅电话");
			} else if(type.equals("2")){
				line.add("手机号码");
			} else if(type.equals("3")){
				line.add("单位电话");
			} else if(type.equals("4")){
				line.add("单位传真");
			} else if(type.equals("5")){
				line.add("住宅传真");
			} else if(type.equals("6")){
				line.add("寻呼机号");
			} else{
				line.add("其他电话");
			}
			line.add(number);
			contact.items.add(line);
		}

		String[] emailColumns={
				"name",
				"data",
				"person",
				"kind",//类型,其中Email的kind为1
				"type"//电子邮件类型
		};
		Cursor emails=getContentResolver().query(Contacts.ContactMethods.CONTENT_URI, emailColumns, null, null, null);
		while(emails.moveToNext()){
			String name=emails.getString(0);
			String email=emails.getString(1);
			String person=emails.getString(2);
			String kind = emails.getString(3);
			String type=emails.getString(4);

			// Only rows whose kind is "1" are taken as e-mail; rows of other kinds are skipped.
			if(kind.equals("1")){
				CategoryGroup contact = getContact(person);
				if(name.length()<=0){
					contact.title=email;
				} else{
					contact.title=name;
				}
				ArrayList line=new ArrayList();

				if(type==null){
					line.add("电子邮箱");
				} else if(type.equals("1")){
					line.add("主要邮箱");
				} else if(type.equals("2")){
					line.add("单位邮箱");
				} else{
					line.add("其他邮箱");
				}
				line.add(email);
				contact.items.add(line);
			}			
		}
		people.close();
	}
	
	/**
	 * Returns true while the field holds fewer than maxSize non-blank entries. Full-width commas
	 * count as separators and one trailing comma is dropped, so "a，b," becomes "a,b", two entries,
	 * and with maxSize 5 the result is true. An empty field gives zero entries.
	 */
	private boolean hasEnoughRecipients(int maxSize){
		String recipients=recipientInput.getText().toString().trim();
		recipients=recipients.replace('，', ',');
		if(recipients.endsWith(",")){
			recipients=recipients.substring(0,recipients.length()-1);
		}
		String[] parts=recipients.split(",");
		ArrayList list=new ArrayList();
		for(int i=0;i<parts.length;i++){
			if(parts[i] != null && parts[i].trim().length() > 0){
				list.add(parts[i]);
			}
		}
		if(list.size()<maxSize) return true;
		return false;
	}
	
	/**
	 * Newer-API path. It first titles every group from the contacts table, then appends phone and
	 * e-mail rows from the data table, keyed by contact_id. If the managed query returned null,
	 * nothing is loaded.
	 */
	private void loadContacts(){
		final Cursor people=queryManagedContacts();
		if(people!=null){
			while(people.moveToNext()){
				String name=people.getString(people.getColumnIndex(nameColumn));
				String id=people.getString(people.getColumnIndex(idColumn));
				CategoryGroup contact=this.getContact(id);
				contact.title=name;
			}
			Uri phonesUri=Uri.withAppendedPath(Uri.withAppendedPath(Uri.parse("content://com.android.contacts"),"data"),"phones");
			Cursor phones=getContentResolver().query(phonesUri, new String[]{
					dataColumn,//联系电话
					contactIdColumn,//联系人ID
					"data2",//联系电话类型,主要有手机，家庭电话，单位电话等
					nameColumn//联系人姓名			
			}, null, null, null);
			
			while(phones.moveToNext()){
				// Logs every column of each phone row at verbose level before the values are read
				// by position.
				String columnNames[]=phones.getColumnNames();
				for(int i=0;i<columnNames.length;i++){
					String column=columnNames[i];
					Log.v("a",column+":"+phones.getString(phones.getColumnIndex(column)));
				}
				Log.v("a","----------------------------------------------------------------");
				// Positions follow the projection: number, contact id, type, name.
				String phone=phones.getString(0);
				String contactId=phones.getString(1);
				
				String type=phones.getString(2);
				String name = phones.getString(3);
				CategoryGroup contact=getContact(contactId);
				// Later rows overwrite the title set from the contacts table; an empty name falls
				// back to the phone number.
				if(name.length()<=0){
					contact.title=phone;
				} else{
					contact.title=name;
				}
				ArrayList line=new ArrayList();
				if(type==null){
					line.add("手机号码");
				} else if(type.equals("1")){
					line.add("住宅电话");
				} else if(type.equals("2")){
					line.add("手机号码");
				} else if(type.equals("3")){
					line.add("单位电话");
				} else if(type.equals("4")){
					line.add("单位传真");
				} else if(type.equals("5")){
					line.add("住宅传真");
				} else if(type.equals("6")){
					line.add("寻呼机号");
				} else{
					line.add("其他电话");
				}
				line.add(phone);
				contact.items.add(line);
			}
			Uri emailsUri=Uri.withAppendedPath(Uri.withAppendedPath(Uri.parse("content://com.android.contacts"),"data"),"emails");
			Cursor emails=getContentResolver().query(emailsUri, new String[]{
					dataColumn,//电子邮件
					contactIdColumn,//联系人ID
					"data2",//电子邮件的类型
					nameColumn
			}, null, null,null);
			while(emails.moveToNext()){
				String email=emails.getString(0);
				String contactId=emails.getString(1);
				String type=emails.getString(2);
				String name=emails.getString(3);
				
				CategoryGroup contact=getContact(contactId);
				if(name.length()<=0){
					name=email;
				}
				contact.title=name;
				ArrayList line=new ArrayList();
				if(type==null){
					line.add("电子邮箱");
				} else if(type.equals("1")){
					line.add("主要邮箱");
				} else if(type.equals("2")){
					line.add("单位邮箱");
				} else {
					line.add("其他邮箱");
				}
				line.add(email);
				contact.items.add(line);
			}	
			
		}
	}

	/**
	 * managedQuery ties the cursor to this activity's lifecycle; any exception is printed and null
	 * is returned.
	 */
	private Cursor queryManagedContacts(){
		Uri uri=Uri.withAppendedPath(Uri.parse("content://com.android.contacts"),"contacts");
		Cursor c=null;
		try{
			c=managedQuery(uri,new String[]{idColumn,nameColumn},null,null,null);
		} catch(Exception ex){
			ex.printStackTrace();
		}
		return c;
	}
	@Override
	public void onClick(View view) {
		// Id 255 is the add button set in onCreate; any other clicked view is treated as the send
		// button.
		int id=view.getId();
		if(id==255){
			// The picker opens only with 4 or fewer recipients. At 5, 5 < 5 is false and the limit
			// toast is shown instead.
			boolean enough=this.hasEnoughRecipients(5);
			if(!enough){
                				Toast.makeText(getApplicationContext(), "仅限5人分享", Toast.LENGTH_SHORT).show();
         
				return;
			}
			// The dialog is created once and reused on later taps.
			if(pickerDialog==null){
				pickerDialog=new ContactDialog(this,this);
			}		
			addButton.setClickable(false);
			pickerDialog.show();
		} else{
			String recipients=recipientInput.getText().toString().trim();
			String signature=signatureInput.getText().toString().trim();
			String sender=senderInput.getText().toString().trim();
			// Checks run in order: recipients present, signature present, sender length, recipient
			// count.
			if(recipients.length()==0){
                				Toast.makeText(getApplicationContext(), "收件人不能为空", Toast.LENGTH_SHORT).show();
        
				return;
			}
			if(signature.length()>0){
				// The sender is optional; only its length is checked, against the same 50 the
				// input filter allows.
				if(sender.length()>0 && sender.length()>50){
	                               				Toast.makeText(getApplicationContext(), "发件人 长度不能超过50个字符", Toast.LENGTH_SHORT).show();
	          
					return;
				}
				// A limit of 6 lets exactly 5 recipients through here: 5 < 6 passes, while 6
				// entries show the toast.
				boolean enough=this.hasEnoughRecipients(6);
				if(!enough){
                   				Toast.makeText(getApplicationContext(), "仅限5人分享", Toast.LENGTH_SHORT).show();
              
					return;
				}
				// The share runs on the shared pool with the ad's gateway URL; the activity
				// finishes without waiting for the result.
				NorviViaAdView.scheduler.schedule(new ShareTask(this,this,adData.gateway.url),0l,TimeUnit.SECONDS);				
				this.finish();
			}else{
                				Toast.makeText(getApplicationContext(), "签名不能为空", Toast.LENGTH_SHORT).show();
      
				return;
			} 
		}
	}

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView.
		this.requestWindowFeature(1);
		String spaceId=this.getIntent().getStringExtra("SPACE_ID");
		adData=(AdData)NorviViaAdView.adCache.get(spaceId);
		if(adData==null){
			this.finish();
		} else{
			ScrollView root=new ScrollView(this);
			LinearLayout layout=new LinearLayout(this);	
			layout.setPadding(5,5,5,5);
			layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
			layout.setOrientation(LinearLayout.VERTICAL);
			root.addView(layout);
			TableRow nameRow=new TableRow(this);
			TableRow codeRow=new TableRow(this);
			TableRow dateRow=new TableRow(this);
			
			TableLayout table=new TableLayout(this);		
			// Column 1 holds the inputs, so it stretches and shrinks with the screen width.
			table.setColumnShrinkable(1, true);
			table.setColumnStretchable(1, true);
			table.addView(nameRow);
			table.addView(codeRow);
			table.addView(dateRow);
			layout.addView(table);
		
			View label=this.createTextView("收件人：", android.graphics.Color.WHITE);
			nameRow.addView(label);
			recipientInput=ensureEditText(recipientInput);
			nameRow.addView(recipientInput);
			
			// Release strings starting with "1." take the older Contacts path; any other release
			// uses the contacts provider URIs.
			if(Build.VERSION.RELEASE.startsWith("1.")){
				loadLegacyContacts();
			} else{
				loadContacts();
			}
			if(contactNames.size()==0){
				showAddButton=false;
			}
			if(showAddButton){
				try{
					Bitmap logo=BitmapFactory.decodeStream(ResourceHelper.openAsset(this,"add.png"));
					addButton=new ImageView(this);
					addButton.setImageBitmap(logo);				

					addButton.setOnClickListener(this);
				

					addButton.setId(255);
					
					// The icon size is picked from the screen area in pixels: 240x320 = 76800
					// gives 24, 320x480 = 153600 gives 36, and 480x800 = 384000 keeps 50.
					long screenSize = ResourceHelper.getInstance().getScreenWidth(this) * ResourceHelper.getInstance().getScreenHeight(this);
					double floatlength = 50;
					double floatwidth = 50;
					if(screenSize < 112000L){
						floatlength = 24;
						floatwidth = 24;
					}
					else if(screenSize < 230400L){
						floatlength = 36;
						floatwidth = 36;
					}
					else if(screenSize < 344400L){
						floatlength = 40;
						floatwidth = 40;
					}
					RelativeLayout.LayoutParams media_params= new RelativeLayout.LayoutParams((int)floatlength,(int)floatwidth);
					FrameLayout fl = new FrameLayout(this);
					
					
					fl.addView(addButton, media_params);
					
					TableRow.LayoutParams rparams=new TableRow.LayoutParams();
					rparams.gravity=Gravity.CENTER_VERTICAL;
					nameRow.addView(fl,rparams);
				} catch(Exception ex){
					ex.printStackTrace();
				}			
			}
			TextView nameNecessary=(TextView)this.createTextView("*",android.graphics.Color.RED);
			nameRow.addView(nameNecessary);
			
			View senderLabel=this.createTextView("发件人：", android.graphics.Color.WHITE);
			codeRow.addView(senderLabel);
			senderInput=ensureEditText(senderInput);
			// The filter caps the sender at 50 characters as it is typed; the signature below is
			// capped at 12.
			senderInput.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(50)
			});
			codeRow.addView(senderInput);
			
			View signatureLabel=this.createTextView("签　名：", android.graphics.Color.WHITE);
						dateRow.addView(signatureLabel);
			
			
			signatureInput=ensureEditText(signatureInput);
			signatureInput.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(12)
			});
			dateRow.addView(signatureInput);
			
			// The filler takes the add button's column, so the red star lines up with the one in
			// the name row.
			if(showAddButton){
				dateRow.addView(new TextView(this));//补空
			}
			TextView signatureNecessary=(TextView)createTextView("*",android.graphics.Color.RED);
			dateRow.addView(signatureNecessary);
			contentView=new TextView(this);
			String content=adData.report.content;
	
			HashMap contents=new HashMap();
			// The report is split at blank lines after CRLF blank lines are normalized.
			// "A\n\nB\n\nC" gives head A, content B, end C; "A\n\nB" gives head A, content B and
			// an empty end; text with no blank line is all content.
			content=content.replace("\r\n\r\n","\n\n");
			int endPos=content.lastIndexOf("\n\n");
			int headPos=content.indexOf("\n\n");
			if(headPos==-1){
				contents.put("head","");
				contents.put("end","");
				contents.put("content",content);
			} else{
				contents.put("head",content.substring(0,headPos));
				if(endPos==-1){
					contents.put("end","");
					contents.put("content",content.substring(headPos+2));	
				} else { 
					if(headPos==endPos){
						contents.put("head",content.substring(0,headPos));
						contents.put("content",content.substring(headPos+2));	
						contents.put("end","");
					} else{
						contents.put("end",content.substring(endPos+2));
						contents.put("content",content.substring(headPos+2,endPos));
					}			
				}
			}
			contentParts=contents;
			// Only the middle section is shown; head and end stay in contentParts.
			contentView.setText((String)this.contentParts.get("content"));
	
			contentView.setPadding(0,15,0,15);
			LinearLayout.LayoutParams contentParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			contentParams.weight=1;
			layout.addView(contentView,contentParams);
			Button sendButton=new Button(this);
			sendButton.setText("发送分享");
			sendButton.setOnClickListener(this);
			layout.addView(sendButton,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
			this.setContentView(root,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT));
		}
	}

}
