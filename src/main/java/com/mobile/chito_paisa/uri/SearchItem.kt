/*
 * Holds a title and Uri, plus optional tags that default to null.
 */
package com.mobile.chito_paisa.uri

import android.net.Uri
import java.util.ArrayList

data class SearchItem(var title : String, var uri : Uri, var tagList : ArrayList<String>?=null)
