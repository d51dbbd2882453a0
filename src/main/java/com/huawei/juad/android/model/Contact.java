/*
 * Holds one contact's location, name, phone, address, city and email as public fields. Every
 * string starts empty, so a new object reports itself incomplete until the required fields are
 * filled.
 */
package com.huawei.juad.android.model;

/**
 * 연락처 정보 class
 * 
 */
public final class Contact
{
    /**
     * 위도
     */
    public double latitude = 0.0;

    /**
     * 경도
     */
    public double longitude = 0.0;

    /**
     * 사용자 이름
     */
    public String name = "";

    /**
     * 사용자 전화번호
     */
    public String phone = "";

    /**
     * 사용자 주소
     */
    public String address = "";

    /**
     * 사용자 도시
     */
    public String city = "";

    /**
     * 사용자 이메일
     */
    public String email = "";


    /**
     * 해당 객체가 올바른 데이터를 가졌는지 검사하는 method
     * 
     * @return true 올바른 값이 셋팅 안됨.<br/>
     *         false 올바른 값이 셋팅됨.
     */
    public final boolean isIncomplete()
    {
        // Returns true as soon as name, phone, address or email is null or blank; trimming makes
        // whitespace-only count as blank. Latitude, longitude and city are not checked.
        return  name == null || name.trim().length() == 0 ||
                phone == null || phone.trim().length() == 0 ||
                address == null || address.trim().length() == 0 ||
                email == null || email.trim().length() == 0;
    }
}
