/*
 * Carries one member's account and profile record. Gson fills each private field from the JSON key
 * named in its @SerializedName annotation, and the object crosses Android component boundaries as
 * a Parcelable. writeToParcel writes all 58 fields in declaration order, and the protected Parcel
 * constructor reads them back in that same order; CREATOR calls that constructor when Android
 * unparcels one. The two booleans travel as single bytes, the strings may be null, and
 * registerDate, birthday and lastLogin travel as plain longs. Every getter and setter is private.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息
 */
@SuppressWarnings("unused")
public class MemberTO implements Parcelable{
	/** 用户ID*/
	@SerializedName("id")
    private long id;			        		
	/** 用户名*/
	@SerializedName("username")
    private String username;		
	/** 密码*/
	@SerializedName("password")
    private String password;		
	/** 封禁状态*/
	@SerializedName("banType")
    private int banType;				
	/** 昵称*/
	@SerializedName("nickname")
    private String nickname;			
	/** 真实姓名*/
	@SerializedName("realName")
    private String realName;			
	/** 数字账号*/
	@SerializedName("num")
    private String number;			
	/** 注册时间*/
	@SerializedName("registerDate")
    private long registerDate;			
	/** 主要电子邮箱*/
	@SerializedName("primaryEmail")
    private String primaryEmail;		
	/** 职业*/
	@SerializedName("occupation")
    private String occupation;     	
	/** 性别*/
	@SerializedName("gender")
    private String gender;          	
	/** 血型*/
	@SerializedName("blood")
    private String blood;           	
	/** 生日*/
	@SerializedName("birthday")
    private long birthday;         	
	/** 身高*/
	@SerializedName("height")
    private int height;	        
	/** 体重*/
	@SerializedName("weight")
    private int weight;            	
	/** 所在地*/
	@SerializedName("district")
    private String district;          	
	/** 教育程度*/
	@SerializedName("eduLevel")
    private int eduLevel;           	
	/** 你在就读或曾就读的学校机构*/
	@SerializedName("school")
    private String school;           	
	/** 爱好*/
	@SerializedName("hobby")
    private String hobby;              
	/** 最喜爱的菜肴*/
	@SerializedName("favFood")
    private String favFood;           
	/** 最喜欢的书籍*/
	@SerializedName("favBook")
    private String favBook;            
	/** 最喜爱的游戏机单机游戏*/
	@SerializedName("favPCGame")
    private String favPCGame;        
	/** 你最喜欢在现实社会或网络上认识的名人*/
	@SerializedName("favStar")
    private String favStar;            
	/** 固定电话*/
	@SerializedName("telephone")
    private String telephone;       
	/** QQ号码*/
	@SerializedName("qq")
    private String qq;                	
	/** 自我描述个性和爱好*/
	@SerializedName("desc")
    private String description;     
	/** 邮件通信地址*/
	@SerializedName("address")
    private String address;         
	/** 网瘾信息补录渠道号*/
	@SerializedName("netgameChannelId")
    private int netgameChannelId;    
	/** 密码保密提示问题*/
	@SerializedName("pwdQuestion")
    private String pwdQuestion;          
	/** 密码保密答案*/
	@SerializedName("pwdAnswer")
    private String pwdAnswer;        
	/** 推荐人ID*/
	@SerializedName("recommendMid")
    private String recommendMid;      
	/**籍贯*/
	@SerializedName("hometown")
    private String hometown;         	
	/** 个人信息保密*/
	@SerializedName("secret")
    private boolean secret;            	
	/** 二级密码*/
	@SerializedName("secondaryPassword")
    private String secondaryPassword;
	/** 最后一次登录时间*/
	@SerializedName("lastLogin")
    private long lastLogin;			
	/** 登陆次数*/
	@SerializedName("loginCnt")
    private int loginCnt;			        		
	/** 访问次数*/
	@SerializedName("accessCnt")
    private int accessCnt;             	
	/** 心情指数*/
	@SerializedName("mood")
    private int mood;                 	
	/** 心情描述*/
	@SerializedName("moodDesc")
    private String moodDesc;         	
	/** 用户头像*/
	@SerializedName("avatar")
    private String avatar;         
	/** 个人语录*/
	@SerializedName("quote")
    private String quote;         	
	/** 最后登录地址*/
	@SerializedName("lastIp")
    private String lastIp;         	
	/** 地区ID */
	@SerializedName("areaId")
    private int areaId;                 
	/** 身份类型*/
	@SerializedName("memberIdentificationType")
    private String memberIdentificationType;			
	/** 角色*/
	@SerializedName("role")
    private int role;                  
	/** 等级*/
	@SerializedName("level")
    private int level;               	
	/** 等级名称*/
	@SerializedName("levelName")
    private String levelName;        	
	/** 积分*/
	@SerializedName("point")
    private float point;            	
	/** 魅力值*/
	@SerializedName("attraction")
    private float attraction;                      
	/** 排名*/
	@SerializedName("ranking")
    private int ranking;                 
	/** 通宝*/
	@SerializedName("money")
    private int money;              	
	/** 声望*/
	@SerializedName("reputation")
    private int reputation;           	
	/** 安全码*/
	@SerializedName("securityNum")
    private String securityNum;        
	/** 加密密钥*/
	@SerializedName("encryptKey")
    private String encryptKey;          
	/** 实名认证姓名*/
	@SerializedName("chineseName")
    private String chineseName;           
	/** 实名认证身份证号*/
	@SerializedName("idCard")
    private String idCard;               	
	/** 是否被封禁*/
	@SerializedName("banned")
    private boolean banned;   
	/** 通过什么认证创建的*/
	@SerializedName("createdByInfo")
    private String createdByInfo;

	/**
	 * Gson reads and writes these fields directly by reflection, and the parcel methods use the
	 * fields themselves. So the private accessors from here down play no part in JSON mapping or
	 * parcelling, and changing them does not change either format.
	 */
	private long getId() {
		return id;
	}
	private void setId(long id) {
		this.id = id;
	}
	private String getUsername() {
		return username;
	}
	private void setUsername(String username) {
		this.username = username;
	}
	private String getPassword() {
		return password;
	}
	private void setPassword(String password) {
		this.password = password;
	}
	/**
	 * banType is an int code that this class never interprets. The separate banned flag comes from
	 * its own JSON key, and nothing here keeps the two in step.
	 */
	private int getBanType() {
		return banType;
	}
	private void setBanType(int banType) {
		this.banType = banType;
	}
	private String getNickname() {
		return nickname;
	}
	private void setNickname(String nickname) {
		this.nickname = nickname;
	}
	private String getRealName() {
		return realName;
	}
	private void setRealName(String realName) {
		this.realName = realName;
	}
	/**
	 * The field is named number, but its JSON key is "num". Because it is held as a String,
	 * leading zeros and non-digit characters survive as received.
	 */
	private String getNumber() {
		return number;
	}
	private void setNumber(String number) {
		this.number = number;
	}
	/**
	 * registerDate is whatever long the JSON carried; this class applies no unit or time-zone
	 * conversion, and an absent key leaves it 0.
	 */
	private long getRegisterDate() {
		return registerDate;
	}
	private void setRegisterDate(long registerDate) {
		this.registerDate = registerDate;
	}
	private String getPrimaryEmail() {
		return primaryEmail;
	}
	private void setPrimaryEmail(String primaryEmail) {
		this.primaryEmail = primaryEmail;
	}
	private String getOccupation() {
		return occupation;
	}
	private void setOccupation(String occupation) {
		this.occupation = occupation;
	}
	private String getGender() {
		return gender;
	}
	private void setGender(String gender) {
		this.gender = gender;
	}
	private String getBlood() {
		return blood;
	}
	private void setBlood(String blood) {
		this.blood = blood;
	}
	/**
	 * birthday is held the same way as registerDate: a raw long with no conversion, and 0 when the
	 * key is missing.
	 */
	private long getBirthday() {
		return birthday;
	}
	private void setBirthday(long birthday) {
		this.birthday = birthday;
	}
	private int getHeight() {
		return height;
	}
	private void setHeight(int height) {
		this.height = height;
	}
	private int getWeight() {
		return weight;
	}
	private void setWeight(int weight) {
		this.weight = weight;
	}
	private String getDistrict() {
		return district;
	}
	private void setDistrict(String district) {
		this.district = district;
	}
	/**
	 * eduLevel is an int code with no mapping to names anywhere in this class.
	 */
	private int getEduLevel() {
		return eduLevel;
	}
	private void setEduLevel(int eduLevel) {
		this.eduLevel = eduLevel;
	}
	private String getSchool() {
		return school;
	}
	private void setSchool(String school) {
		this.school = school;
	}
	private String getHobby() {
		return hobby;
	}
	private void setHobby(String hobby) {
		this.hobby = hobby;
	}
	private String getFavFood() {
		return favFood;
	}
	private void setFavFood(String favFood) {
		this.favFood = favFood;
	}
	private String getFavBook() {
		return favBook;
	}
	private void setFavBook(String favBook) {
		this.favBook = favBook;
	}
	private String getFavPCGame() {
		return favPCGame;
	}
	private void setFavPCGame(String favPCGame) {
		this.favPCGame = favPCGame;
	}
	private String getFavStar() {
		return favStar;
	}
	private void setFavStar(String favStar) {
		this.favStar = favStar;
	}
	private String getTelephone() {
		return telephone;
	}
	private void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	private String getQq() {
		return qq;
	}
	private void setQq(String qq) {
		this.qq = qq;
	}
	/**
	 * The field description is filled from the shorter JSON key "desc".
	 */
	private String getDescription() {
		return description;
	}
	private void setDescription(String description) {
		this.description = description;
	}
	private String getAddress() {
		return address;
	}
	private void setAddress(String address) {
		this.address = address;
	}
	/**
	 * netgameChannelId is an int that defaults to 0 when the JSON omits it, so 0 cannot be told
	 * apart from a missing value.
	 */
	private int getNetgameChannelId() {
		return netgameChannelId;
	}
	private void setNetgameChannelId(int netgameChannelId) {
		this.netgameChannelId = netgameChannelId;
	}
	private String getPwdQuestion() {
		return pwdQuestion;
	}
	private void setPwdQuestion(String pwdQuestion) {
		this.pwdQuestion = pwdQuestion;
	}
	private String getPwdAnswer() {
		return pwdAnswer;
	}
	private void setPwdAnswer(String pwdAnswer) {
		this.pwdAnswer = pwdAnswer;
	}
	/**
	 * recommendMid is held as a String even though id is a long, so matching a referrer against
	 * member ids needs a conversion.
	 */
	private String getRecommendMid() {
		return recommendMid;
	}
	private void setRecommendMid(String recommendMid) {
		this.recommendMid = recommendMid;
	}
	private String getHometown() {
		return hometown;
	}
	private void setHometown(String hometown) {
		this.hometown = hometown;
	}
	/**
	 * This boolean getter uses the get prefix rather than is; its value comes from the JSON key
	 * "secret" and defaults to false.
	 */
	private boolean getSecret() {
		return secret;
	}
	private void setSecret(boolean secret) {
		this.secret = secret;
	}
	private String getSecondaryPassword() {
		return secondaryPassword;
	}
	private void setSecondaryPassword(String secondaryPassword) {
		this.secondaryPassword = secondaryPassword;
	}
	private long getLastLogin() {
		return lastLogin;
	}
	private void setLastLogin(long lastLogin) {
		this.lastLogin = lastLogin;
	}
	/**
	 * loginCnt and accessCnt are stored exactly as received; nothing in this class increments or
	 * checks them.
	 */
	private int getLoginCnt() {
		return loginCnt;
	}
	private void setLoginCnt(int loginCnt) {
		this.loginCnt = loginCnt;
	}
	private int getAccessCnt() {
		return accessCnt;
	}
	private void setAccessCnt(int accessCnt) {
		this.accessCnt = accessCnt;
	}
	private int getMood() {
		return mood;
	}
	private void setMood(int mood) {
		this.mood = mood;
	}
	private String getMoodDesc() {
		return moodDesc;
	}
	private void setMoodDesc(String moodDesc) {
		this.moodDesc = moodDesc;
	}
	private String getAvatar() {
		return avatar;
	}
	private void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	private String getQuote() {
		return quote;
	}
	private void setQuote(String quote) {
		this.quote = quote;
	}
	private String getLastIp() {
		return lastIp;
	}
	private void setLastIp(String lastIp) {
		this.lastIp = lastIp;
	}
	private int getAreaId() {
		return areaId;
	}
	private void setAreaId(int areaId) {
		this.areaId = areaId;
	}
	private String getMemberIdentificationType() {
		return memberIdentificationType;
	}
	private void setMemberIdentificationType(String memberIdentificationType) {
		this.memberIdentificationType = memberIdentificationType;
	}
	private int getRole() {
		return role;
	}
	private void setRole(int role) {
		this.role = role;
	}
	private int getLevel() {
		return level;
	}
	private void setLevel(int level) {
		this.level = level;
	}
	private String getLevelName() {
		return levelName;
	}
	private void setLevelName(String levelName) {
		this.levelName = levelName;
	}
	/**
	 * point and attraction are floats, so a JSON number with more significant digits than a float
	 * holds is rounded when Gson parses it.
	 */
	private float getPoint() {
		return point;
	}
	private void setPoint(float point) {
		this.point = point;
	}
	private float getAttraction() {
		return attraction;
	}
	private void setAttraction(float attraction) {
		this.attraction = attraction;
	}
	private int getRanking() {
		return ranking;
	}
	private void setRanking(int ranking) {
		this.ranking = ranking;
	}
	/**
	 * money, reputation and ranking are plain ints with no range checks here.
	 */
	private int getMoney() {
		return money;
	}
	private void setMoney(int money) {
		this.money = money;
	}
	private int getReputation() {
		return reputation;
	}
	private void setReputation(int reputation) {
		this.reputation = reputation;
	}
	private String getSecurityNum() {
		return securityNum;
	}
	private void setSecurityNum(String securityNum) {
		this.securityNum = securityNum;
	}
	private String getEncryptKey() {
		return encryptKey;
	}
	private void setEncryptKey(String encryptKey) {
		this.encryptKey = encryptKey;
	}
	private String getChineseName() {
		return chineseName;
	}
	private void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}
	private String getIdCard() {
		return idCard;
	}
	private void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	/**
	 * banned comes from its own JSON key and is independent of banType.
	 */
	private boolean getBanned() {
		return banned;
	}
	private void setBanned(boolean banned) {
		this.banned = banned;
	}
	/**
	 * createdByInfo is the last field in both parcel methods, so a new field has to be slotted
	 * into the same position in writeToParcel and in the Parcel constructor.
	 */
	private String getCreatedByInfo() {
		return createdByInfo;
	}
	private void setCreatedByInfo(String createdByInfo) {
		this.createdByInfo = createdByInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// id goes first as a long and is read first by the constructor.
		dest.writeLong(this.id);
		dest.writeString(this.username);
		dest.writeString(this.password);
		dest.writeInt(this.banType);
		dest.writeString(this.nickname);
		dest.writeString(this.realName);
		dest.writeString(this.number);
		dest.writeLong(this.registerDate);
		dest.writeString(this.primaryEmail);
		dest.writeString(this.occupation);
		dest.writeString(this.gender);
		dest.writeString(this.blood);
		dest.writeLong(this.birthday);
		dest.writeInt(this.height);
		dest.writeInt(this.weight);
		dest.writeString(this.district);
		dest.writeInt(this.eduLevel);
		dest.writeString(this.school);
		dest.writeString(this.hobby);
		dest.writeString(this.favFood);
		dest.writeString(this.favBook);
		dest.writeString(this.favPCGame);
		dest.writeString(this.favStar);
		dest.writeString(this.telephone);
		dest.writeString(this.qq);
		dest.writeString(this.description);
		dest.writeString(this.address);
		dest.writeInt(this.netgameChannelId);
		dest.writeString(this.pwdQuestion);
		dest.writeString(this.pwdAnswer);
		dest.writeString(this.recommendMid);
		dest.writeString(this.hometown);
		// A boolean is stored as one byte, 1 for true and 0 for false, because this code writes
		// booleans as bytes rather than through a boolean call.
		dest.writeByte(this.secret ? (byte) 1 : (byte) 0);
		dest.writeString(this.secondaryPassword);
		dest.writeLong(this.lastLogin);
		dest.writeInt(this.loginCnt);
		dest.writeInt(this.accessCnt);
		dest.writeInt(this.mood);
		dest.writeString(this.moodDesc);
		dest.writeString(this.avatar);
		dest.writeString(this.quote);
		dest.writeString(this.lastIp);
		dest.writeInt(this.areaId);
		dest.writeString(this.memberIdentificationType);
		dest.writeInt(this.role);
		dest.writeInt(this.level);
		dest.writeString(this.levelName);
		// writeFloat stores the float bits unchanged, so point and attraction come back exactly as
		// they were before parcelling.
		dest.writeFloat(this.point);
		dest.writeFloat(this.attraction);
		dest.writeInt(this.ranking);
		dest.writeInt(this.money);
		dest.writeInt(this.reputation);
		dest.writeString(this.securityNum);
		dest.writeString(this.encryptKey);
		dest.writeString(this.chineseName);
		dest.writeString(this.idCard);
		// banned is the second boolean and is stored as a byte, the same way as secret.
		dest.writeByte(this.banned ? (byte) 1 : (byte) 0);
		dest.writeString(this.createdByInfo);
	}

	/**
	 * Gson and callers can build an empty instance through this constructor; fields then keep
	 * their Java defaults until Gson sets them.
	 */
	public MemberTO() {
	}

	/**
	 * Each read must match the type and position of the corresponding write in writeToParcel.
	 * Reading an int where a long was written, for instance, misaligns every field after it.
	 */
	protected MemberTO(Parcel in) {
		this.id = in.readLong();
		this.username = in.readString();
		this.password = in.readString();
		this.banType = in.readInt();
		this.nickname = in.readString();
		this.realName = in.readString();
		this.number = in.readString();
		this.registerDate = in.readLong();
		this.primaryEmail = in.readString();
		this.occupation = in.readString();
		this.gender = in.readString();
		this.blood = in.readString();
		this.birthday = in.readLong();
		this.height = in.readInt();
		this.weight = in.readInt();
		this.district = in.readString();
		this.eduLevel = in.readInt();
		this.school = in.readString();
		this.hobby = in.readString();
		this.favFood = in.readString();
		this.favBook = in.readString();
		this.favPCGame = in.readString();
		this.favStar = in.readString();
		this.telephone = in.readString();
		this.qq = in.readString();
		this.description = in.readString();
		this.address = in.readString();
		this.netgameChannelId = in.readInt();
		this.pwdQuestion = in.readString();
		this.pwdAnswer = in.readString();
		this.recommendMid = in.readString();
		this.hometown = in.readString();
		// The byte is turned back into a boolean by testing for nonzero, so a 1 written for true
		// restores true.
		this.secret = in.readByte() != 0;
		this.secondaryPassword = in.readString();
		this.lastLogin = in.readLong();
		this.loginCnt = in.readInt();
		this.accessCnt = in.readInt();
		this.mood = in.readInt();
		this.moodDesc = in.readString();
		this.avatar = in.readString();
		this.quote = in.readString();
		this.lastIp = in.readString();
		this.areaId = in.readInt();
		this.memberIdentificationType = in.readString();
		this.role = in.readInt();
		this.level = in.readInt();
		this.levelName = in.readString();
		// The two floats are read back in the same order they were written: point, then
		// attraction.
		this.point = in.readFloat();
		this.attraction = in.readFloat();
		this.ranking = in.readInt();
		this.money = in.readInt();
		this.reputation = in.readInt();
		this.securityNum = in.readString();
		this.encryptKey = in.readString();
		this.chineseName = in.readString();
		this.idCard = in.readString();
		// banned is restored from its byte the same way as secret, and createdByInfo follows as
		// the last string.
		this.banned = in.readByte() != 0;
		this.createdByInfo = in.readString();
	}

	/**
	 * Android finds this static field by the name CREATOR when unparcelling; createFromParcel
	 * delegates to the protected constructor, and newArray gives typed arrays for parcelled arrays
	 * of members.
	 */
	public static final Parcelable.Creator<MemberTO> CREATOR = new Parcelable.Creator<MemberTO>() {
		@Override
		public MemberTO createFromParcel(Parcel source) {
			return new MemberTO(source);
		}

		@Override
		public MemberTO[] newArray(int size) {
			return new MemberTO[size];
		}
	};
}
