package sct.layermenu.items;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import sct.iconsuggestion.item.IconInfo;
import sct.textbox.item.TextInfo;

/**
 * Layer entry for the layer menu, holding id, check and status values, an optional name, icon and
 * text info, and a frame flag.
 */
public class LayerInfo implements Serializable, Parcelable{
	private static final long serialVersionUID = 1L;
	
	private int mId;
	private int mCheck;
	private int mStatus;
	private String mName;
	private Bitmap mIcon;
	private TextInfo mTextInfo;
	/**
	 * Boxed flag that starts as false, so a new layer counts as not a frame until set.
	 */
	private Boolean mIsFrame = false;

	public LayerInfo(){
		
	}
	
	/**
	 * Name and text info stay null here and are set through their setters.
	 */
	public LayerInfo(int id, int check, int status, Bitmap icon){
		setId(id);
		setCheck(check);
		setStatus(status);
		setIcon(icon);
	}
	
	public LayerInfo(Parcel src){
		// A null parcel leaves every field at its default: zero ints, null name and false frame
		// flag.
		if( src != null ){
			this.mId = src.readInt();
			this.mCheck = src.readInt();
			this.mStatus = src.readInt();
			this.mName = src.readString();
			
			if( this.mIcon != null && Bitmap.class.getClassLoader() != null ){
				this.mIcon = (Bitmap)src.readParcelable( Bitmap.class.getClassLoader() );
			}
			if( this.mTextInfo != null ){
				this.mTextInfo = (TextInfo) src.readParcelable( this.getClass().getClassLoader() );
			}
			// The frame flag is stored as one byte, and any nonzero byte reads back as true.
			this.mIsFrame = (src.readByte() != 0);
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written in a fixed order, and reading must follow the same order.
		if( dest != null ){
			dest.writeInt( this.mId );	
			dest.writeInt( this.mCheck );
			dest.writeInt( this.mStatus );
			dest.writeString( this.mName );
			if( this.mIcon != null ){
				dest.writeValue( this.mIcon );
			}
			if( this.mTextInfo != null ){
				dest.writeParcelable( this.mTextInfo, flags );
			}
			dest.writeByte( (byte)(this.mIsFrame ? 1 : 0) );
		}
	}
	
	public static final Parcelable.Creator<IconInfo> CREATOR = new Parcelable.Creator<IconInfo>(){
		public IconInfo createFromParcel(Parcel src){
			return new IconInfo(src);
		}
		
		public IconInfo[] newArray(int size){
			return new IconInfo[size];
		}	
	};
	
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
