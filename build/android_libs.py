#!/usr/bin/env python3
"""Builds the android-libs module: unpacks every AAR's classes, links the app's res/ with every AAR's res/
by aapt (Debian's, API 29), compiles the libraries' R classes and writes Robolectric's test_config.properties.
Usage: android_libs.py <module target dir> <app src/main dir>"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

target, main = (os.path.abspath(a) for a in sys.argv[1:3])
classes = os.path.join(target, 'classes')
work = os.path.join(target, 'android')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
aars = sorted(glob.glob(os.path.join(target, 'aars', '*.aar')))
os.makedirs(classes, exist_ok=True)

# 1. classes.jar and libs/*.jar of each AAR into the module's classes; META-INF/services joined
services = {}
for aar in aars:
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                tmp = os.path.join(work, 'jar.tmp')
                os.makedirs(work, exist_ok=True)
                with open(tmp, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for e in j.infolist():
                        if e.is_dir() or re.match(r'META-INF/.*\.(SF|RSA|DSA|EC)$|META-INF/MANIFEST\.MF$', e.filename):
                            continue
                        if e.filename.startswith('META-INF/services/'):
                            services.setdefault(e.filename, []).append(j.read(e).decode())
                            continue
                        out = os.path.join(classes, e.filename)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(j.read(e))
for name, parts in services.items():
    out = os.path.join(classes, name)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w') as f:
        f.write('\n'.join(p.strip() for p in parts) + '\n')

# 2. resources: skip linking when nothing it reads has changed
def tree_hash():
    h = hashlib.sha256()
    for path in [os.path.join(main, 'AndroidManifest.xml'), __file__] + aars + sorted(
            glob.glob(os.path.join(main, 'res', '**', '*'), recursive=True)):
        if os.path.isfile(path):
            h.update(path.encode())
            h.update(open(path, 'rb').read())
    return h.hexdigest()

stamp = os.path.join(work, 'stamp')
digest = tree_hash()
apk = os.path.join(work, 'resources.ap_')
gen = os.path.join(work, 'gen')
if not (os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(apk)):
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    known = set(re.findall(r'android:attr/(\w+):', dump))
    def unknown(m):
        return m.group(1) not in known
    res_root = os.path.join(work, 'res')
    assets = os.path.join(work, 'assets')
    shutil.rmtree(res_root, ignore_errors=True)
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    packages, res_dirs = [], []
    for aar in aars:
        base = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            man = z.read('AndroidManifest.xml').decode()
            packages.append(re.search(r'package="([^"]+)"', man).group(1))
            names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            for n in z.namelist():
                if n.startswith('assets/') and not n.endswith('/'):
                    out = os.path.join(assets, n[7:])
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    open(out, 'wb').write(z.read(n))
            if not names:
                continue
            d = os.path.join(res_root, base)
            for n in names:
                data = z.read(n)
                if n.endswith('.xml'):
                    text = data.decode('utf-8')
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                    # framework attributes newer than aapt's API 29 are dropped
                    text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                                  lambda m: '' if unknown(m) else m.group(0), text)
                    text = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: '' if unknown(m) else m.group(0), text)
                    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m) else m.group(0), text)
                    data = text.encode('utf-8')
                out = os.path.join(d, n[4:])
                os.makedirs(os.path.dirname(out), exist_ok=True)
                open(out, 'wb').write(data)
            res_dirs.append(d)
    if os.path.isdir(os.path.join(main, 'assets')):
        shutil.copytree(os.path.join(main, 'assets'), assets, dirs_exist_ok=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(main, 'AndroidManifest.xml'), '-I', FRAMEWORK, '-F', apk, '-J', gen,
           '--extra-packages', ':'.join(sorted(set(packages))), '-S', os.path.join(main, 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    # androidx.core's ColorStateListItem lost android:lStar (0x01010647) above: put it back in sorted place
    for path in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(path).read()
        m = re.search(r'public static final int\[\] ColorStateListItem\s*=\s*\{([^}]*)\};', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
            ids.append(0x01010647)
            ids.sort()
            arr = 'public static final int[] ColorStateListItem = {\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        };'
            text = text[:m.start()] + arr + text[m.end():]
            at = ids.index(0x01010647)
            def renumber(mm):
                n = int(mm.group(2))
                return mm.group(1) + str(n + 1 if n >= at else n) + ';'
            text = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);', renumber, text)
            text = text.replace('public static final int ColorStateListItem_alpha = ',
                                'public static final int ColorStateListItem_android_lStar = %d;\n        '
                                'public static final int ColorStateListItem_alpha = ' % at, 1)
            open(path, 'w').write(text)
    os.remove(os.path.join(gen, 'com', 'garmetix', 'R.java'))  # the app keeps its checked-in R.java
    srcs = glob.glob(os.path.join(gen, '**', '*.java'), recursive=True)
    rc = os.path.join(work, 'rclasses')
    shutil.rmtree(rc, ignore_errors=True)
    subprocess.run(['javac', '-nowarn', '--release', '8', '-d', rc] + srcs, check=True)
    open(stamp, 'w').write(digest)

shutil.copytree(os.path.join(work, 'rclasses'), classes, dirs_exist_ok=True)
props = os.path.join(classes, 'com', 'android', 'tools', 'test_config.properties')
os.makedirs(os.path.dirname(props), exist_ok=True)
with open(props, 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
            'android_custom_package=com.garmetix\n' % (apk, os.path.join(main, 'AndroidManifest.xml'),
                                                      os.path.join(work, 'assets')))
