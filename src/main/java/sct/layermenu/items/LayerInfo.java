/*
 * Holds one layer's id, check value, status, name, icon, text info and frame flag, and carries
 * them either in an Android Parcel or through Java serialization. The Parcel constructor reads
 * fields in the same order that writeToParcel writes them, and CREATOR builds instances through
 * that constructor. For Java serialization, the default fields go first and the icon follows as a
 * separate object, which readObject reads back in that order.
 */
package sct.layermenu.items;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import sct.textbox.item.TextInfo;
import sct.util.MyConvert;

public class LayerInfo implements Serializable, Parcelable{
	/**
	 * A fixed value, so streams written earlier stay readable only while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	private int mId;
	private int mCheck;
	private int mStatus;
	private String mName;
	/** A Bitmap is not Serializable: writeObject stores the icon as PNG bytes. */
	private transient Bitmap mIcon;
	private TextInfo mTextInfo;
	/**
	 * Starts false, so both plain constructors leave it false; only the Parcel constructor or the
	 * setter changes it.
	 */
	private Boolean mIsFrame = false;

	public LayerInfo(){
		
	}
	
	public LayerInfo(int id, int check, int status, Bitmap icon){
		setId(id);
		setCheck(check);
		setStatus(status);
		setIcon(icon);
	}
	
	public LayerInfo(Parcel src){
		// With a null source, every field keeps its default and the frame flag stays false.
		if( src != null ){
			// The reads must match writeToParcel one for one; reading one out of order shifts
			// every value after it.
			this.mId = src.readInt();
			this.mCheck = src.readInt();
			this.mStatus = src.readInt();
			this.mName = src.readString();
			// Icon and text info are read back as written, each null when it was absent.
			this.mIcon = src.readParcelable( Bitmap.class.getClassLoader() );
			this.mTextInfo = src.readParcelable( TextInfo.class.getClassLoader() );
			// Any nonzero byte reads as true; the writer only ever writes 1 or 0.
			this.mIsFrame = (src.readByte() != 0);
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if( dest != null ){
			dest.writeInt( this.mId );	
			dest.writeInt( this.mCheck );
			dest.writeInt( this.mStatus );
			dest.writeString( this.mName );
			// writeParcelable marks a null, so the reader always knows whether each one follows.
			dest.writeParcelable( this.mIcon, flags );
			dest.writeParcelable( this.mTextInfo, flags );
			dest.writeByte( (byte)(this.mIsFrame ? 1 : 0) );
		}
	}
	
	public static final Parcelable.Creator<LayerInfo> CREATOR = new Parcelable.Creator<LayerInfo>(){
		public LayerInfo createFromParcel(Parcel src){
			return new LayerInfo(src);
		}
		
		public LayerInfo[] newArray(int size){
			return new LayerInfo[size];
		}	
	};
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		// The default step skips the transient icon, so the icon is appended after it and must be
		// read back after it.
		out.defaultWriteObject();
		out.writeObject( MyConvert.toPng( this.mIcon ) );
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.mIcon = MyConvert.fromPng( (byte[]) in.readObject() );
	}
	
	//Getter Setter.
	public String getName() {
		return mName;
	}

	public void setName(String mName) {
		this.mName = mName;
	}

	public Bitmap getIcon() {
		return mIcon;
	}

	public void setIcon(Bitmap mIcon) {
		this.mIcon = mIcon;
	}

	public int getStatus() {
		return mStatus;
	}

	public void setStatus(int mStatus) {
		this.mStatus = mStatus;
	}

	public int getCheck() {
		return mCheck;
	}

	public void setCheck(int mCheck) {
		this.mCheck = mCheck;
	}

	public int getId() {
		return mId;
	}

	public void setId(int mId) {
		this.mId = mId;
	}

	public TextInfo getTextInfo() {
		return mTextInfo;
	}

	public void setTextInfo(TextInfo mTextInfo) {
		this.mTextInfo = mTextInfo;
	}

	public void setIsFrame(Boolean mIsFrame) {
		this.mIsFrame = mIsFrame;
	}

	public Boolean getIsFrame() {
		return mIsFrame;
	}
}
