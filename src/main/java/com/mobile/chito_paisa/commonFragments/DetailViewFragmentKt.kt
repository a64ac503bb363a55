package com.mobile.chito_paisa.commonFragments
