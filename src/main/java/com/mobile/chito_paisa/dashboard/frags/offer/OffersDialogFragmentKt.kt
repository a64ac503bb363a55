package com.mobile.chito_paisa.dashboard.frags.offer
